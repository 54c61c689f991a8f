/*
 * Installs the speed test adapter on the screen's RecyclerView. setAdapter stores the adapter,
 * sets bit 1 and requests a rebind, while the constructor and invalidateAll set bit 2.
 * executeBindings takes and clears the flags under the monitor. It sets the adapter on the list
 * when either bit is set.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrono.freefast.BR;
import com.ixrono.freefast.R;
import com.ixrono.freefast.ui.SpeedActivity;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class SpeedActivityBindingImpl extends SpeedActivityBinding {

    /**
     * back has no binding tag and lands in slot 2, after the root in slot 0 and the list in slot
     * 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.ixrono.freefast.R.id.back, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;

    public long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public SpeedActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
    }

    // Receives the views mapped once before the superclass is constructed.
    private SpeedActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, DEFAULT_INDEX, (AppCompatImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first pass apply whatever adapter is set by then, or null if none
            // has been set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(SpeedActivity.UrlAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // OR keeps a pending bit 2, so the full first pass still runs.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SpeedActivity.UrlAdapter adapter = this.adapter;
        // 3 covers both bits. Example: after setAdapter the flags are 1, and 1 & 3 = 1, so the
        // list gets the adapter even when it is null.
        if ((3L & dirtyFlags) != 0) {
            this.recyclerView.setAdapter(adapter);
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
        // Only the adapter id is accepted; any other id returns false.
        if (BR.adapter == variableId) {
            setAdapter((SpeedActivity.UrlAdapter) variable);
            return true;
        }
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
