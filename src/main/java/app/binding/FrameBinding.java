/*
 * Declares the binding for the result screen layout. It holds the ad container and close button
 * views and a StatusViewModel variable that the subclass reads in its bind pass. inflate builds it
 * from activity_smart_result with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrono.freefast.R;

import app.model.StatusViewModel;

@SuppressWarnings("unused")
public abstract class FrameBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatImageView closeButton;
    /**
     * Read by the subclass's executeBindings. Assign it through setViewState so the change is
     * flagged and a rebind is requested; writing the field directly schedules nothing.
     */
    public StatusViewModel viewState;

    public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, AppCompatImageView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.closeButton = closeButton;
    }

    public abstract void setViewState(StatusViewModel viewState);

    public static FrameBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_smart_result, null, false, DataBindingUtil.getDefaultComponent());
    }

}
