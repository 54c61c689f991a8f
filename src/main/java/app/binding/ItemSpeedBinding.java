/*
 * The abstract binding for the speed-test row holds the row's url in value. The row is built by
 * inflating item_speed through the data binding runtime with its default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrono.freefast.R;

@SuppressWarnings("unused")
public abstract class ItemSpeedBinding extends ViewDataBinding {

    /**
     * The subclass passes this as its local field count, and zero means the row watches no
     * observable fields.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * The site's url, shown in the row; changed through setUrl.
     */
    public String value;

    public ItemSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setUrl(String url);

    public static ItemSpeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root at once; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_speed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
