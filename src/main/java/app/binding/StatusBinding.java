/*
 * Declares the binding for one smart list row, inflated from item_smart into a given parent and
 * attached or not as the caller asks. It carries a Boolean visible flag and a ProfileConfig state,
 * each set through an abstract setter that a subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrono.freefast.R;

import model.ProfileConfig;

@SuppressWarnings("unused")
public abstract class StatusBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Boxed, so besides true and false it can also hold null.
     */
    public Boolean visible;

    public ProfileConfig state;

    public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setState(ProfileConfig state);

    public static StatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_smart, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
