/*
 * Fills the result screen's icon, title and subtitle from a StatusViewModel. setViewState stores
 * the model, marks bit 1 in dirtyFlags and requests a rebind, while the constructor and
 * invalidateAll mark bit 2. executeBindings snapshots and clears the flags under the monitor. When
 * either bit is set, it copies the model's iconRes, title and subtitle into the three views.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.model.StatusViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.vpn.ViewUtils;

import com.ixrono.freefast.BR;
import com.ixrono.freefast.R;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class FrameBindingImpl extends FrameBinding {

    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array. back goes to
     * slot 4 and adParent to slot 5, after the root and tagged views in slots 0 to 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.back, 4);
        VIEW_IDS.put(R.id.adParent, 5);
    }

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    public long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrameBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the root, three tagged views and the two ids listed in VIEW_IDS.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, VIEW_IDS));
    }

    // Receives the views mapped once before the superclass is constructed.
    private FrameBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, DEFAULT_INDEX, (FrameLayout) bindings[5], (AppCompatImageView) bindings[4]);
        ((ConstraintLayout) bindings[DEFAULT_INDEX]).setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[3];
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 falls inside the mask 3 checked in executeBindings, so the first pass writes
            // all three views.
            dirtyFlags = 2L;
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
        StatusViewModel viewState = this.viewState;
        // These defaults are used when viewState is null: icon resource 0 and null texts, so
        // clearing the model blanks all three views.
        int iconRes = 0;
        String string = null;
        String subtitle = null;
        if ((3L & dirtyFlags) != 0) {
            if (viewState != null) {
                string = viewState.title;
                iconRes = viewState.iconRes;
                subtitle = viewState.subtitle;
            }
        }
        // Example: after setViewState the flags are 1, and 1 & 3 is nonzero, so the views update.
        // A pass with flags 0 writes nothing.
        if ((dirtyFlags & 3L) != 0) {
            ViewUtils.setImage(this.icon, iconRes);
            TextViewBindingAdapter.setText(this.titleText, string);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewState id is accepted. Passing another type under that id fails the cast
        // with ClassCastException.
        if (BR.viewState == variableId) {
            setViewState((StatusViewModel) variable);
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

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewState(StatusViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            // OR keeps any pending bit 2 from the constructor, so a full first pass is not lost.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

}
