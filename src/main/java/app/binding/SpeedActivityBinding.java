/*
 * Declares the binding for the speed test screen: a back button view and an adapter variable of
 * type SpeedActivity.UrlAdapter for its list. The subclass implements setAdapter to apply the
 * adapter. inflate builds it from activity_speed with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrono.freefast.R;

import com.ixrono.freefast.ui.SpeedActivity;

@SuppressWarnings("unused")
public abstract class SpeedActivityBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * Set it through setAdapter so the change reaches the RecyclerView on the next bind pass.
     */
    public SpeedActivity.UrlAdapter adapter;

    public SpeedActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
    }

    public abstract void setAdapter(SpeedActivity.UrlAdapter adapter);

    public static SpeedActivityBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_speed, null, false, DataBindingUtil.getDefaultComponent());
    }

}
