/*
 * Builds a context for inflating a view with its materialThemeOverlay attribute applied, then
 * layers the view's own theme attribute on top. The overlay is read from the attribute set and
 * default style. If none is set, or the context already wraps that same overlay, the input context
 * is returned unchanged, which avoids stacking wrappers.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ixrono.freefast.R;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Helpers for creating context views with various Material themes.
 */
public class ThemeOverlays {
  public static final int[] ATTRS_THEME = new int[] {android.R.attr.theme, R.attr.theme};
  public static final int[] ATTRS_THEME_OVERLAY = new int[] {R.attr.materialThemeOverlay};

  public static Context wrapWithThemeOverlay(Context context,
                                             AttributeSet attributeSet,
                                             int defStyleAttr,
                                             int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(attributeSet, ATTRS_THEME_OVERLAY, defStyleAttr, defStyleRes);
    // Resource id 0 means the attribute was not set.
    final int themeOverlay = a.getResourceId(0, 0);
    a.recycle();
    final boolean alreadyAppliedInflaterContextFor = context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == themeOverlay;

    // don't re-create the same inflater again
    if (themeOverlay == 0 || alreadyAppliedInflaterContextFor) {
      return context;
    }

    // apply external theme sources data on top of materialThemeOverlay style attributes
    final ContextThemeWrapper inflaterContext = new ContextThemeWrapper(context, themeOverlay);
    // This call passes no default style, so only theme values from the attribute set itself count.
    a = context.obtainStyledAttributes(attributeSet, ATTRS_THEME);
    final int androidTheme = a.getResourceId(0, 0);
    final int appCompatTheme = a.getResourceId(1, 0);
    a.recycle();
    // android:theme takes precedence over app:theme
    final int inflatedTheme = (androidTheme != 0)
            ? androidTheme
            : appCompatTheme;
    if (inflatedTheme != 0) {
      // Passing force as true lets these values replace values that the overlay already set.
      inflaterContext.getTheme().applyStyle(inflatedTheme, true /* force */);
    }
    return inflaterContext;
  }
}
