/*
 * Concrete binding for the web page screen. All three views sit in slots 1 to 3 through VIEW_IDS,
 * with the root in slot 0, and are handed to the superclass. There are no variables or observed
 * fields, so bit 1 in dirtyFlags only records that a bind pass is owed. The constructor and
 * invalidateAll set it, and executeBindings clears it without changing any view.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixrono.freefast.R;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class WebActivityBindingImpl extends WebActivityBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.back, 1);
        VIEW_IDS.put(R.id.progress_bar, 2);
        VIEW_IDS.put(R.id.web_view, 3);
    }

    public long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public WebActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: the root plus the back, progress_bar and web_view ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
    }

    // Receives the views mapped once before the superclass is constructed.
    private WebActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, DEFAULT_INDEX, (AppCompatImageView) bindings[1], (ProgressBar) bindings[2], (WebView) bindings[3]);
        ((ConstraintLayout) bindings[DEFAULT_INDEX]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Keeps hasPendingBindings true until the first executeBindings clears the flags.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
