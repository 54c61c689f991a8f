/*
 * Declares the binding for the in-app web page screen, holding the back image, progress bar and
 * WebView. It has no variables, so it only gives typed access to these views. inflate builds it
 * from activity_inside with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrono.freefast.R;

@SuppressWarnings("unused")
public abstract class WebActivityBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * The three views come from the subclass's mapped bindings array and are stored as given.
     */
    public WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backImage, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public static WebActivityBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inside, null, false, DataBindingUtil.getDefaultComponent());
    }

}
