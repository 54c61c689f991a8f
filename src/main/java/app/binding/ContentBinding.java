/*
 * Declares the binding type for the progress layout, which exposes no views and no variables.
 * inflate builds it from the activity_progress layout with the default binding component, with no
 * parent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrono.freefast.R;

@SuppressWarnings("unused")
public abstract class ContentBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ContentBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_progress, null, false, DataBindingUtil.getDefaultComponent());
    }

}
