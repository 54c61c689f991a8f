/*
 * Binds a server row, made of the root layout, a flag image and a name text, from the inherited
 * state (a ProfileConfig) and visible fields. Each setter stores its value, sets a dirty bit,
 * notifies the property and requests a rebind. executeBindings takes and clears the bits under the
 * lock and updates only the views whose inputs changed.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.vpn.ViewUtils;

import com.ixrono.freefast.BR;
import com.ixrono.freefast.R;

import model.ProfileConfig;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class ItemSmartBindingImpl extends StatusBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView flagImage;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * The initializer's -1, with all bits set, lasts only until the constructor sets 4.
     */
    public long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public ItemSmartBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the root row, the flag and the server's name.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private ItemSmartBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, DEFAULT_INDEX);
        // mapBindings filled the slots in layout order: 0 is the root, 1 the flag and 2 the name.
        // Clearing each tag drops the marker used to find the view.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.flagImage = (AppCompatImageView) bindings[1];
        this.flagImage.setTag(null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        // Storing the binding on the root view lets the data binding runtime find it again from
        // that view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is the first pass; 1 marks a new selection, 2 a new server.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags inside one lock means a setter called while views are
            // being bound marks a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfileConfig state = this.state;
        // 6 is bits 2 and 4, so a new server or the first pass refreshes the flag and name. After
        // only setVisible the flags are 1, and 1 & 6 = 0, so these views are left alone.
        if ((dirtyFlags & 6L) != 0) {
            // A null state gives resource 0, which clears the image, and null text.
            ViewUtils.setImage(this.flagImage, state == null ? 0 : state.getIconRes());
            TextViewBindingAdapter.setText(this.nameText, state == null ? null : state.getTitle());
        }
        // 5 is bits 1 and 4: the first pass or a new selection recolours the row. A null visible
        // counts as not selected.
        if ((dirtyFlags & 5L) != 0) {
            // The current server's row is highlighted.
            this.root.setBackgroundColor(Boolean.TRUE.equals(this.visible) ? 0xFFBBDEFB : Color.TRANSPARENT);
        }
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.visible);
        requestRebind();
    }

    @Override
    public void setState(ProfileConfig state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.state);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the first-pass bit is set, and 4 & 6 and 4 & 5 are both nonzero, so every view
            // is bound again.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, telling the caller that this layout did not take the variable.
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
            return true;
        }
        if (BR.state == variableId) {
            setState((ProfileConfig) variable);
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
        // The layout observes no fields, so a field change never triggers a rebind.
        return false;
    }

}
