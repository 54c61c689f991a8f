/*
 * Declares the binding for the main screen: the drawer, header, bottom bar, content frame, text
 * and icon views, plus the VpnConnector view model variable. The constructor stores the views that
 * the subclass passes from its mapped array. It also looks up the smart and speed texts itself
 * from the root. inflate builds it from activity_main with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrono.freefast.R;
import androidx.drawerlayout.widget.DrawerLayout;

import app.model.VpnConnector;

@SuppressWarnings("unused")
public abstract class MainActivityBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final AppCompatImageView menuIcon;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView versionText;

    @NonNull
    public final AppCompatTextView smartText;

    @NonNull
    public final AppCompatTextView speedText;

    /**
     * Read by the subclass's bind pass and click callback. Set it through setViewModel so a rebind
     * is scheduled that registers its observables.
     */
    public VpnConnector viewModel;

    /**
     * The root must contain views with the ids smart and speed; otherwise findViewById leaves
     * smartText and speedText null despite their annotations.
     */
    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame, DrawerLayout drawerLayout, AppCompatImageView appImage, LinearLayout bottomBar, RelativeLayout header, AppCompatTextView titleText, AppCompatImageView menuIcon, AppCompatTextView subtitleText, AppCompatImageView backIcon, AppCompatTextView appLabel, AppCompatTextView footerText, AppCompatTextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
        this.bottomBar = bottomBar;
        this.header = header;
        this.titleText = titleText;
        this.menuIcon = menuIcon;
        this.subtitleText = subtitleText;
        this.backIcon = backIcon;
        this.footerText = footerText;
        this.versionText = versionText;
        // The drawer's server list and speed test items carry no binding expressions.
        this.smartText = _root.findViewById(R.id.smart);
        this.speedText = _root.findViewById(R.id.speed);
    }

    public abstract void setViewModel(VpnConnector viewModel);

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
    }

}
