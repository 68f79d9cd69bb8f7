/*
 * Shifts only the brightness of a colour, clamped to 0..1, keeping hue, saturation and alpha; 0.9
 * plus 0.2 gives 1.0.
 */
package com.zalralor.helpers;

import android.graphics.Color;

public final class GraphicsHelper {

	public static int getHsvChange( int color, float delta) {
		float[] hsv = new float[ 3];
		Color.colorToHSV( color, hsv);
		hsv[ 2] = Math.max( 0f, Math.min( 1f, hsv[ 2] + delta));
		return Color.HSVToColor( Color.alpha( color), hsv);
	}
}
