/*
 * Radio button whose constructor wraps the context in a theme overlay and reads two styleable
 * values: index 0, a button tint list applied at once, and index 1, whether to use theme colors.
 * When that flag is set and no tint is present, onAttachedToWindow builds a four-state tint from
 * the theme's activated, on-surface and surface colors, cached in tintList.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.ixrono.freefast.R;

import styling.ThemeEnforcer;

import color.MaterialColors;

import resources.MaterialResources;

import widget.ButtonTintHelper;

import app.theme.ThemeOverlays;

import styleable.Styleables;

/**
 * A radio button that can tint its button with colors taken from the current theme.
 */
public class MaterialRadioButton extends AppCompatRadioButton {

  /** Enabled/checked state combinations, in the order of the colors built below. */
  public static final int[][] STATE_LIST =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  /**
   * Read from styleable index 1 with default false; setUseMaterialThemeColors also updates it.
   */
  public boolean useMaterialThemeColors;

  /**
   * Built on first use and reused after that; it is not rebuilt if the theme changes later.
   */
  public ColorStateList tintList;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(
        ThemeOverlays.wrapWithThemeOverlay(
            context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);

    // The view's own context is the overlay-wrapped one passed to super, so attributes resolve
    // against the overlay.
    context = getContext();
    TypedArray a =
        ThemeEnforcer.obtainStyledAttributes(
            context,
            attrs,
            Styleables.materialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
    // An explicit tint wins: it makes getButtonTintList non-null, so onAttachedToWindow leaves it
    // in place.
    if (a.hasValue(0)) {
      ButtonTintHelper.setButtonTintList(
          this, MaterialResources.getColorStateList(context, a, 0));
    }
    this.useMaterialThemeColors = a.getBoolean(1, false);
    // The array is recycled only after both reads.
    a.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (useMaterialThemeColors && ButtonTintHelper.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * If true, the button is tinted with a color list built from the theme colors; if false, the
   * button tint is cleared.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    ButtonTintHelper.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Theme colors are read from this view only on the first call.
    if (tintList == null) {
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
      int[][] stateList = STATE_LIST;
      int[] colorList = new int[stateList.length];
      // The colors follow STATE_LIST order: each is the surface color layered with a second color
      // at factor 1 for enabled checked (activated), 0.54 for enabled unchecked, and 0.38 for both
      // disabled states (on-surface).
      colorList[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
      colorList[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      colorList[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      colorList[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      tintList = new ColorStateList(stateList, colorList);
    }
    return tintList;
  }
}
