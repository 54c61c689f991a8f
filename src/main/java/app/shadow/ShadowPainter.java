package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Holds the paints, path and gradient colour data used to draw shadows.
 */
public class ShadowPainter {

    /**
     * Shared by all painters; three colour slots match the three stops in gradientPositions.
     */
    public static final int[] gradientColors = new int[3];
    public static final float[] gradientPositions = new float[]{
            0f, 0.5f, 1.0f
    };
    /**
     * Four slots match gradientPositionsAlt, whose first two stops both sit at 0 so the gradient
     * begins with a hard edge.
     */
    public static final int[] gradientColorsAlt = new int[4];
    public static final float[] gradientPositionsAlt = new float[]{
            0f, 0f, 0.5f, 1.0f
    };
    public final Path outlinePath = new Path();
    public Paint clearPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint edgePaint;
    public final Paint cornerPaint;
    public int shadowStartColor;
    public int shadowMidColor;
    public int shadowEndColor;


    {
        // Runs before the edge and corner paints exist, so updateColors may touch only fields that
        // are initialised at declaration.
        updateColors(0xFF000000);
        clearPaint.setColor(0x00000000);
        edgePaint = new Paint(Paint.DITHER_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        // Copies edgePaint after its style is set, so the corner paint starts with the same dither
        // flag and fill style.
        cornerPaint = new Paint(edgePaint);
    }

    /**
     * Derives the start, middle and end shadow colours from the given colour,
     * each with a lower alpha, and applies the start colour to the fill paint.
     *
     * @param color the base shadow colour
     */
    public void updateColors(int color) {
        // Start, middle and end colours get alphas 0x44, 0x14 and 0x00, so the shadow fades to
        // fully transparent.
        shadowStartColor = ColorUtils.setAlphaComponent(color, 0x44);
        shadowMidColor = ColorUtils.setAlphaComponent(color, 0x14);
        shadowEndColor = ColorUtils.setAlphaComponent(color, 0x00);

        fillPaint.setColor(shadowStartColor);
    }
}
