package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model.ServerGroup;
import com.ixrono.freefast.ui.SmartActivity;

@SuppressWarnings("unused")
public abstract class SmartActivityBinding extends ViewDataBinding {

    /**
     * Index of the root view in the bindings array.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * Holds the group whose title and subtitle the header shows; changed through setItem.
     */
    public ServerGroup item;

    public SmartActivity.SmartAdapter adapter;

    /**
     * layoutInfo and topBg are accepted and not stored, so those views have no fields on this
     * binding.
     */
    public SmartActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton, LinearLayout layoutInfo, AppCompatImageView topBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
    }

    public abstract void setItem(ServerGroup item);

    public abstract void setAdapter(SmartActivity.SmartAdapter adapter);

}
