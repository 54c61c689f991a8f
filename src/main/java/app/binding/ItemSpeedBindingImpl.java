/*
 * Binds the speed row's url text from value. setUrl stores the url, marks bit 1 and requests a
 * rebind. executeBindings writes the text when bit 1 or the first-pass bit 2 is set.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrono.freefast.BR;
import com.ixrono.freefast.R;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class ItemSpeedBindingImpl extends ItemSpeedBinding {

    @NonNull
    public final AppCompatTextView urlText;

    public long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public ItemSpeedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: the root row and the url text.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private ItemSpeedBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, DEFAULT_INDEX);
        ((LinearLayout) bindings[DEFAULT_INDEX]).setTag(null);
        this.urlText = (AppCompatTextView) bindings[1];
        this.urlText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 is the first pass; 1 marks a new url.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 3 covers both bits: the first pass (2) shows whatever url is set so far, possibly null,
        // and each setUrl (1) refreshes it.
        if ((dirtyFlags & 3L) != 0) {
            // value is read when bindings run, so several setUrl calls before one pass show only
            // the last url.
            TextViewBindingAdapter.setText(this.urlText, this.value);
        }
    }

    @Override
    public void setUrl(String url) {
        this.value = url;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.url);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still meets the mask 3, so the text is written again.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.url is refused with false.
        if (BR.url == variableId) {
            setUrl((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from a setUrl or invalidateAll until executeBindings clears the flags.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing here triggers a rebind.
        return false;
    }

}
