package app.chart;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Holds a path and the paints derived from one base color.
 */
public final class SweepPainter {

	/** Colors for three-stop gradients. */
	public static final int[] gradientColors3 = new int[3];
	/** Positions for three-stop gradients. */
	public static final float[] gradientPositions3 = new float[] {0, 0.5f, 1};
	/** Colors for four-stop gradients. */
	public static final int[] gradientColors4 = new int[4];
	/** Positions for four-stop gradients. */
	public static final float[] gradientPositions4 = new float[] {0, 0, 0.5f, 1};

	/**
	 * Passed to ColorUtils.setAlphaComponent as the second argument for primaryColor, the color
	 * fillPaint is given.
	 */
	static final int FILL_ALPHA = 68;

	// The base color at three alpha values: 68, 20 and 0.
	public int primaryColor;
	public int secondaryColor;
	public int tertiaryColor;
	public final Path path;
	/** Paint with a fully transparent color. */
	public final Paint clearPaint;
	/** Paint colored with <code>primaryColor</code>. */
	public final Paint fillPaint;
	/** Dithered paint with fill style. */
	public final Paint shadowPaint;
	/** Copy of <code>shadowPaint</code> made at construction. */
	public final Paint shadowPaintCopy;

    /**
     * Constructs a new Painter.
     */
    public SweepPainter() {
    	// fillPaint must exist before setBaseColor runs, since setBaseColor sets its color.
    	path = new Path();
        clearPaint = new Paint();
        fillPaint = new Paint();
		// Opaque black
		setBaseColor(-16777216);
		clearPaint.setColor(0);
		shadowPaint = new Paint(Paint.DITHER_FLAG);
		shadowPaint.setStyle(Paint.Style.FILL);
		// Made after the style is set, so the copy also has the dither flag and FILL style; later
		// changes to shadowPaint do not reach it.
		shadowPaintCopy = new Paint(shadowPaint);
    }

    /**
     * Sets a base color and derives <code>primaryColor</code>, <code>secondaryColor</code>
     * and <code>tertiaryColor</code> from it.
 	 * 
 	 * @param intValue
 	 * 		Rgb value.
     */
    public final void setBaseColor(int intValue) {
		// Only fillPaint follows a new base color; clearPaint, shadowPaint and shadowPaintCopy
		// keep theirs.
		primaryColor  = ColorUtils.setAlphaComponent(intValue, FILL_ALPHA);
		secondaryColor= ColorUtils.setAlphaComponent(intValue, 20);
		tertiaryColor  = ColorUtils.setAlphaComponent(intValue, 0);
		fillPaint.setColor(primaryColor);
    }
}
