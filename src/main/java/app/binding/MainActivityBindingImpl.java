/*
 * Binds the main screen to a VpnConnector and its three observables: the selected server profile,
 * the status code and the connect state. In dirtyFlags, bits 1, 2 and 4 mark a change in each
 * observable, bit 8 a new view model and bit 16 a full refresh. executeBindings reads and clears
 * the flags and re-registers each observable it reads, so onFieldChange can set that observable's
 * bit later. It then updates only the view groups whose mask matches. Clicks on the update,
 * privacy and share texts go through ClickHandler back into _internalCallbackOnClick.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.click.ClickHandler;
import app.model.VpnConnector;
import model.ProfileConfig;
import app.vpn.ServerList;
import app.vpn.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrono.freefast.BR;
import com.ixrono.freefast.R;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class MainActivityBindingImpl extends MainActivityBinding implements ClickHandler.Listener {

    /**
     * Ids without binding tags are placed after the twelve tagged views, in slots 12 to 18 of the
     * 19-slot array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.layout_switch, 12);
        VIEW_IDS.put(R.id.adParent, 13);
        VIEW_IDS.put(R.id.imgApp, 14);
        VIEW_IDS.put(R.id.tvApp, 15);
        VIEW_IDS.put(R.id.update, 16);
        VIEW_IDS.put(R.id.privacy, 17);
        VIEW_IDS.put(R.id.share, 18);
    }

    /**
     * Created once in the constructor and attached only on a full refresh (bit 16), so the same
     * listener objects stay on the views across passes.
     */
    public final View.OnClickListener privacyClickListener;
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener updateClickListener;

    @NonNull
    public final AppCompatTextView privacyText;

    @NonNull
    public final AppCompatTextView shareText;

    @NonNull
    public final AppCompatImageView appIcon;

    @NonNull
    public final AppCompatTextView appName;

    @NonNull
    public final LottieAnimationView updateAnimation;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatTextView updateText;

    /**
     * Holds -1 until the constructor assigns 16. Every read and write happens under this object's
     * monitor.
     */
    public long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public MainActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, null, VIEW_IDS));
    }

    // Receives the views mapped once before the superclass is constructed.
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 3 gives one observer slot each to the profile, status and connect
        // state observables registered in executeBindings.
        super(bindingComponent, view, 3, (FrameLayout) bindings[13], (DrawerLayout) bindings[0], (AppCompatImageView) bindings[14], (LinearLayout) bindings[3], (RelativeLayout) bindings[12], (AppCompatTextView) bindings[17], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[18], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[16]);
        drawerLayout.setTag(null);
        bottomBar.setTag(null);
        privacyText = (AppCompatTextView) bindings[10];
        privacyText.setTag(null);
        shareText = (AppCompatTextView) bindings[11];
        shareText.setTag(null);
        appIcon = (AppCompatImageView) bindings[4];
        appIcon.setTag(null);
        appName = (AppCompatTextView) bindings[5];
        appName.setTag(null);
        updateAnimation = (LottieAnimationView) bindings[6];
        updateAnimation.setTag(null);
        arrowImage = (AppCompatImageView) bindings[7];
        arrowImage.setTag(null);
        updateText = (AppCompatTextView) bindings[9];
        updateText.setTag(null);
        menuIcon.setTag(null);
        backIcon.setTag(null);
        footerText.setTag(null);
        // Tags the root with this binding so the data binding library can find the binding from
        // the view.
        view.setTag(com.ixrono.freefast.R.id.dataBinding, this);
        privacyClickListener = new ClickHandler(this, 2);
        shareClickListener = new ClickHandler(this, 3);
        updateClickListener = new ClickHandler(this, 1);
        synchronized (this) {
            // Bit 16 alone is enough for the first pass, because every mask checked in
            // executeBindings includes it.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableField profile = null;
        ProfileConfig profileVar = null;
        String string = null;
        ObservableInt state = null;
        // Values stay at these defaults when the view model or an observable is null. A missing
        // status code reads as 0, which selects the update text style.
        int profileIconRes = 0;
        int state2State = 0;
        String label = null;
        boolean state2State_State_0 = false;
        boolean state2State_State_1 = false;
        boolean state2State_State_2 = false;
        ObservableField connectState = null;
        ServerList.ConnectState connectStateVar = null;
        int connectIconRes = 0;
        boolean spinning = false;
        VpnConnector viewModel = this.viewModel;
        int getVisibilityViewModel_ConnectState_SPINNING = 0;
        // 0x1f covers all five bits. If none is set, nothing is read from the view model.
        if ((0x1fL & dirtyFlags) != 0) {
            // 0x19 is bits 16, 8 and 1: a full refresh, a new view model, or a change in the
            // server profile.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    profile = viewModel.server;
                }
                // Registers the profile observable in slot 0, so its later changes arrive through
                // onFieldChange with local id 0.
                updateRegistration(0, profile);
                if (profile != null) {
                    profileVar = (ProfileConfig) profile.get();
                }
                if (profileVar != null) {
                    label = profileVar.getTitle();
                    profileIconRes = profileVar.getIconRes();
                }
            }
            // 0x1a is bits 16, 8 and 2. Example: status code 2 makes only state2State_State_2
            // true, so only shareText gets the selected style.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    state = viewModel.statusCode;
                }
                updateRegistration(1, state);
                if (state != null) {
                    state2State = state.get();
                }
                state2State_State_1 = state2State == 1;
                state2State_State_2 = state2State == 2;
                state2State_State_0 = state2State == 0;
            }
            // 0x1c is bits 16, 8 and 4, for the connect state observable registered in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    connectState = viewModel.state;
                }
                updateRegistration(2, connectState);
                if (connectState != null) {
                    connectStateVar = (ServerList.ConnectState) connectState.get();
                }
                if (connectStateVar != null) {
                    string = connectStateVar.label;
                    connectIconRes = connectStateVar.iconRes;
                    spinning = connectStateVar.spinning;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= spinning ? 64L : 32L;
                }
                // A spinning state shows the update animation. Any other state, including a null
                // one, hides it with GONE.
                getVisibilityViewModel_ConnectState_SPINNING = spinning ? View.VISIBLE : View.GONE;
            }
        }

        // Every view that depends on the connect state is refreshed together. When no state is
        // set, null is passed through to ViewUtils.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewUtils.setEnabledForState(bottomBar, connectStateVar);
            ViewUtils.setEnabledForState(privacyText, connectStateVar);
            ViewUtils.setEnabledForState(shareText, connectStateVar);
            this.updateAnimation.setVisibility(getVisibilityViewModel_ConnectState_SPINNING);
            ViewUtils.setImage(arrowImage, connectIconRes);
            ViewUtils.setEnabledForState(updateText, connectStateVar);
            ViewUtils.setEnabledForState(menuIcon, connectStateVar);
            ViewUtils.setEnabledForState(backIcon, connectStateVar);
            ViewUtils.setEnabledForState(footerText, connectStateVar);
            TextViewBindingAdapter.setText(footerText, string);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewUtils.setTextStyle(this.privacyText, state2State_State_1);
            ViewUtils.setTextStyle(this.shareText, state2State_State_2);
            ViewUtils.setTextStyle(this.updateText, state2State_State_0);
        }
        // Listeners are attached only on a full refresh, not on each observable change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.privacyText.setOnClickListener(this.privacyClickListener);
            this.shareText.setOnClickListener(this.shareClickListener);
            updateText.setOnClickListener(this.updateClickListener);
        }
        // The app icon and name follow the profile. A null profile gives icon 0 and a null name.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewUtils.setImage(this.appIcon, profileIconRes);
            TextViewBindingAdapter.setText(this.appName, label);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot passed to updateRegistration. Returning true marks the
        // binding dirty, so the library schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeProfile((ObservableField) object, fieldId);
            case 1:
                return onChangeState((ObservableInt) object, fieldId);
            case 2:
                return onChangeConnectState((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProfile(ObservableField object, int fieldId) {
        // Field id 0 is the whole-object change id sent by the observable; other ids are ignored.
        // Example: a new server sets bit 1, and the next pass matches 0x19.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeState(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConnectState(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(VpnConnector viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 makes the next pass re-read all three observables from the new model and
            // register them again.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Ids 1, 2 and 3 are the update, privacy and share texts, which select modes 0, 1 and 2.
        VpnConnector viewModel = this.viewModel;
        // With no view model set, clicks are ignored.
        if (viewModel != null) {
            viewModel.showMessage(sourceId - 1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 16 already triggers every group checked in
            // executeBindings.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((VpnConnector) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

}
