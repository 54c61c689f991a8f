package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model.ServerInfo;

@SuppressWarnings("unused")
public abstract class FrameBinding extends ViewDataBinding {

    /**
     * Index of the root view in the bindings array.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatImageView closeButton;
    /**
     * Supplies the icon, title and subtitle; changed through setViewState.
     */
    public ServerInfo viewState;

    public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, AppCompatImageView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.closeButton = closeButton;
    }

    public abstract void setViewState(ServerInfo viewState);

}
