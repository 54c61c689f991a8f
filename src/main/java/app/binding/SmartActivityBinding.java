/*
 * Declares the binding for the server selection screen. It holds the back button, an item variable
 * holding a ServerInfoViewModel for the header texts, and an adapter variable for the country
 * list. Both variables are set through abstract setters that the subclass implements. inflate
 * builds it from activity_smart with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrono.freefast.R;

import app.model.ServerInfoViewModel;
import com.ixrono.freefast.ui.SmartActivity;

@SuppressWarnings("unused")
public abstract class SmartActivityBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * Set these through setItem and setAdapter, so the change is flagged and a rebind is
     * requested; a direct write is not picked up.
     */
    public ServerInfoViewModel item;

    public SmartActivity.CountryAdapter adapter;

    public SmartActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton, LinearLayout layoutInfo, AppCompatImageView topBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
    }

    public abstract void setItem(ServerInfoViewModel item);

    public abstract void setAdapter(SmartActivity.CountryAdapter adapter);

    public static SmartActivityBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_smart, null, false, DataBindingUtil.getDefaultComponent());
    }

}
