/*
 * Horizontal strip placed at the start of a TextInputLayout, holding an optional start icon
 * followed by optional prefix text. The constructor reads the icon's drawable, tint, tint mode,
 * description and checkability, plus the prefix's appearance, color and text, from the styled
 * attributes. It then adds the icon and the text as children in that order. The strip's visibility
 * is derived: it shows only while the icon or the prefix is visible, and every change calls back
 * into the owning layout. The prefix padding follows the edit text's paddings and is recomputed on
 * every measure.
 */
package app.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrono.freefast.R;

import n6.TintModes;

import o0.MarginLayoutParamsCompat;
import o0.ViewCompat;

import q6.MaterialResources;

/**
 * {@link LinearLayout} displaying a start icon and prefix text within a {@link TextInputLayout}.
 */
@SuppressLint("ViewConstructor")
public class StartIconLayout extends LinearLayout {
    /**
     * Owning layout. Its editText supplies the paddings, and its u() is called after every
     * visibility change.
     */
    public final TextInputLayout textInputLayout;

    public final TextView prefixTextView;

    public final CheckableImageButton startIconView;
    /**
     * Read from the attributes before the drawable is set, so that the first icon is tinted when
     * setStartIconDrawable applies the tint.
     */
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    public View.OnLongClickListener startIconLongClickListener;

    public CharSequence prefixText;
    /**
     * Hides the prefix even when text is set; updatePrefixVisibility reads it together with
     * prefixText.
     */
    public boolean prefixHidden;

    public StartIconLayout(TextInputLayout textInputLayoutText, TintTypedArray a) {
        super(textInputLayoutText.getContext());
        this.textInputLayout = textInputLayoutText;

        // Starts hidden; updatePrefixVisibility shows it once the icon or the prefix becomes
        // visible.
        setVisibility(GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Gravity.START));

        startIconView = (CheckableImageButton) LayoutInflater.from(getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);
        prefixTextView = new AppCompatTextView(getContext(), null);

        if (MaterialResources.d(getContext())) {
            MarginLayoutParamsCompat.g((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }

        // Clears both listeners up front so the icon starts with no click or long-click handling.
        setStartIconOnClickListener(null);
        setStartIconOnLongClickListener(null);

        // The numbers below are attribute indices in the styled attributes of the TextInputLayout.
        if (a.hasValue(62)) {
            startIconTintList =
                    MaterialResources.getColorStateList(
                            getContext(), a, 62);
        }
        // Read only when present, so startIconTintMode stays null otherwise.
        if (a.hasValue(63)) {
            startIconTintMode =
                    TintModes.parseTintMode(
                            a.getInt(63, -1), null);
        }
        // The description and checkability are read only when a drawable is given, and checkable
        // defaults to true.
        if (a.hasValue(61)) {
            setStartIconDrawable(a.getDrawable(61));
            if (a.hasValue(60)) {
                setStartIconContentDescription(
                        a.getText(60));
            }
            startIconView.setCheckable(a.getBoolean(59, true));
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ViewCompat.g_2.f(prefixTextView, View.ACCESSIBILITY_LIVE_REGION_POLITE);

        // A resource id of 0 is passed when the appearance attribute is missing.
        prefixTextView.setTextAppearance(
                a.getResourceId(55, 0));
        if (a.hasValue(56)) {
            prefixTextView.setTextColor(a.getColorStateList(56));
        }
        // Runs the visibility update, so the strip becomes visible here if the attributes supplied
        // an icon or a non-empty prefix.
        setPrefixText(a.getText(54));

        addView(startIconView);
        addView(prefixTextView);
    }

    public void setPrefixText(CharSequence prefixText) {
        // Empty text is stored as null so it counts as no prefix, while the text view still
        // receives the value as given.
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);
        updatePrefixVisibility();
    }

    public void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            // The tint is applied to each new drawable before the icon is made visible.
            IconHelper.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            IconHelper.refreshIconDrawableState(textInputLayout, startIconView, startIconTintList);
        } else {
            // Removing the icon also clears its listeners and description, so a later drawable
            // starts with none of them.
            setStartIconVisible(false);
            setStartIconOnClickListener(null);
            setStartIconOnLongClickListener(null);
            setStartIconContentDescription(null);
        }
    }

    public void setStartIconContentDescription(CharSequence contentDescription) {
        // Compares references, so the setter is skipped only when the very same object is passed
        // again.
        if (startIconView.getContentDescription() != contentDescription) {
            startIconView.setContentDescription(contentDescription);
        }
    }

    public void setStartIconOnClickListener(View.OnClickListener startIconOnClickListener) {
        // The given listener is not applied; the icon is always left without a click listener.
        startIconView.setOnClickListener(null);
        // Reapplies the stored long-click listener after the click listener has been reset.
        IconHelper.setIconOnLongClickListener(startIconView, startIconLongClickListener);
    }

    public void setStartIconOnLongClickListener(View.OnLongClickListener startIconLongClickListener) {
        // Whatever listener is passed, the stored field and the icon's long-click listener are
        // both set to null.
        this.startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconHelper.setIconOnLongClickListener(startIconView, null);
    }

    public void setStartIconVisible(boolean visible) {
        // When the visibility is already as requested, the padding and visibility work is skipped.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updatePrefixVisibility();
        }
    }

    /**
     * Updates the padding for the start prefix text view.
     */
    public void updatePrefixPadding() {
        EditText editText = textInputLayout.editText;
        // Until an edit text is attached there is nothing to align with, so the padding is left as
        // it is.
        if (editText == null) {
            return;
        }
        // With the icon visible the prefix gets zero start padding; otherwise it takes a value
        // derived from the edit text.
        int updatedPaddingStart =
                startIconView.getVisibility() == VISIBLE
                        ? 0
                        : ViewCompat.e_2.f(editText);
        ViewCompat.e_2.k(
                prefixTextView,
                updatedPaddingStart,
                editText.getCompoundPaddingTop(),
                getContext().getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    public final void updatePrefixVisibility() {
        // For example, an icon that is visible with a null prefix gives a visible strip and a
        // hidden text. No icon with prefix "kg" makes both visible. Neither one hides the strip.
        final int prefixTextViewVisibility = (prefixText == null || prefixHidden) ? GONE : VISIBLE;
        this.setVisibility(startIconView.getVisibility() == VISIBLE || prefixTextViewVisibility == VISIBLE ? VISIBLE : GONE);
        prefixTextView.setVisibility(prefixTextViewVisibility);
        textInputLayout.u();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed after each measure, so the prefix keeps in step with the edit text's current
        // compound paddings.
        updatePrefixPadding();
    }
}
