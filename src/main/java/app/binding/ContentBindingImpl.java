/*
 * Concrete binding for the progress layout. The layout has no variables or observed fields, so
 * dirtyFlags only records whether a bind pass is still owed. The constructor and invalidateAll set
 * bit 2 and request a rebind, and executeBindings clears the flags without touching any view.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixrono.freefast.R;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class ContentBindingImpl extends ContentBinding {

    /**
     * Starts at -1, so every bit reads as set until the constructor assigns it. It is read and
     * written only under this object's monitor.
     */
    public long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public ContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    // Receives the views mapped once before the superclass is constructed.
    private ContentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, DEFAULT_INDEX);
        ((ConstraintLayout) bindings[DEFAULT_INDEX]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes hasPendingBindings report true until the first executeBindings clears
            // it.
            dirtyFlags = 2L;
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables here, so every id is refused by returning false.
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
