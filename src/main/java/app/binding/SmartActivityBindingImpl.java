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

import app.model.ServerGroup;
import app.text.TextBinding;

import com.ixrono.freefast.R;
import com.ixrono.freefast.ui.SmartActivity;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class SmartActivityBindingImpl extends SmartActivityBinding {

    /**
     * Slots 4 to 6 have no expressions; slots 1 to 3 are tagged views bound from data.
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

    /**
     * Starts all ones so that p() reports pending work before the constructor runs.
     */
    public long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public SmartActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: the root, three bound views and three id-mapped views.
        this(bindingComponent, view, v(bindingComponent, view, 7, VIEW_IDS));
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
            // Bit 4 is the first-pass flag; it lies outside both masks in j(), so the first pass
            // binds no views.
            dirtyFlags = 4L;
        }
        z();
    }

    @Override
    public void j() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ServerGroup item = this.item;
        SmartActivity.SmartAdapter adapter = this.adapter;
        // Bit 1 marks a new item; 5 is the item or first-pass mask.
        long itemFlags = 5L & dirtyFlags;
        String string = null;
        String subtitle = null;
        if (itemFlags != 0) {
            // A null item clears both texts instead of keeping old values.
            if (item != null) {
                string = item.title;
                subtitle = item.subtitle;
            }
        }
        if (itemFlags != 0) {
            TextBinding.setText(this.titleText, string);
            TextBinding.setText(this.subtitleText, subtitle);
        }
        // Bit 2 marks a new adapter; a null adapter is passed on and detaches the list.
        if ((dirtyFlags & 6L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean p() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean w(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(SmartActivity.SmartAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Notifies listeners of the adapter property before the rebinding is scheduled.
        d(1);
        z();
    }

    @Override
    public void setItem(ServerGroup item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies listeners of the item property before the rebinding is scheduled.
        d(4);
        z();
    }

}
