/*
 * Binds the server selection screen: the item's serverName and serverInfo go into the title and
 * subtitle, and the adapter is installed on the RecyclerView. setItem marks bit 1, setAdapter
 * marks bit 2, and the constructor and invalidateAll mark bit 4. executeBindings takes and clears
 * the flags under the monitor. It then updates the texts when bit 1 or 4 is set, and the adapter
 * when bit 2 or 4 is set.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ServerInfoViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrono.freefast.BR;
import com.ixrono.freefast.R;
import com.ixrono.freefast.ui.SmartActivity;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class SmartActivityBindingImpl extends SmartActivityBinding {

    /**
     * Untagged views fill slots 4 to 6, after the root and the three tagged views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.top_bg, 4);
        VIEW_IDS.put(R.id.back, 5);
        VIEW_IDS.put(R.id.layout_info, 6);
    }

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final RecyclerView recyclerView;

    public long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public SmartActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: the root, the title, subtitle and list views, and the three ids in
        // VIEW_IDS.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, VIEW_IDS));
    }

    // Receives the views mapped once before the superclass is constructed.
    private SmartActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, DEFAULT_INDEX, (AppCompatImageView) bindings[5], (LinearLayout) bindings[6], (AppCompatImageView) bindings[4]);
        ((ConstraintLayout) bindings[DEFAULT_INDEX]).setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 falls in both masks used by executeBindings, so the first pass writes the
            // texts and the adapter.
            dirtyFlags = 4L;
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
        ServerInfoViewModel item = this.item;
        SmartActivity.CountryAdapter adapter = this.adapter;
        // 5 is bits 4 and 1. Example: after setAdapter alone the flags are 2, and 2 & 5 is 0, so
        // the texts are left unchanged.
        long itemFlags = 5L & dirtyFlags;
        String string = null;
        String subtitle = null;
        if (itemFlags != 0) {
            // A null item clears both texts.
            if (item != null) {
                string = item.serverName;
                subtitle = item.serverInfo;
            }
        }
        if (itemFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, string);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // 6 is bits 4 and 2. A null adapter is also passed to the list, which detaches any
        // previous one.
        if ((dirtyFlags & 6L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The item and adapter ids are checked in turn. A value of the wrong type fails the cast
        // with ClassCastException.
        if (BR.item == variableId) {
            setItem((ServerInfoViewModel) variable);
            return true;
        }
        if (BR.adapter == variableId) {
            setAdapter((SmartActivity.CountryAdapter) variable);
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

    @Override
    public void setAdapter(SmartActivity.CountryAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Sets only the adapter bit, so a pending item update stays queued alongside it.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setItem(ServerInfoViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

}
