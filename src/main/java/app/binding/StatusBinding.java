package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.profile.ProfileConfig;

@SuppressWarnings("unused")
public abstract class StatusBinding extends ViewDataBinding {

    /**
     * Index of the root view in the bindings array.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * A boxed value, so it may be null as well as true or false.
     */
    public Boolean visible;

    public ProfileConfig state;

    public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must mark the binding dirty for a new value to be shown.
     */
    public abstract void setVisible(Boolean visible);

    public abstract void setState(ProfileConfig state);

}
