/*
 * Reads theme colours and background URLs from the config and builds drawables: a semi-transparent
 * white, a two-state box colour, and resource drawables tinted with a config colour. get returns a
 * new instance on each call, and an instance holds no state of its own.
 */
package com.zalralor.config;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.zalralor.helpers.App;

public class ThemeManager {
	public static final Factory FACTORY = new Factory();

	public static ThemeManager get() {
		return new ThemeManager();
	}

	public int getColor( int resId) {
		// The config value must be a colour string that Color.parseColor accepts, such as
		// "#FF0000"; null or any other text throws.
		return Color.parseColor( ConfigManager.get().getValue( resId));
	}

	public String getBackgroundUrl( int resId) {
		return ConfigManager.get().getValue( resId);
	}

	public static class Factory {

		public Drawable newSemiTransparentDrawable() {
			// The alpha byte 0xCC is 204 out of 255, so the white is about 80% opaque.
			return new ColorDrawable( 0xCCFFFFFF);
		}

		public Drawable newMediaBox() {
			StateListDrawable box = new StateListDrawable();
			// The selected state is added first because StateListDrawable uses the first state
			// that matches; the empty state set matches everything and serves as the default.
			box.addState( new int[] { android.R.attr.state_selected }, new ColorDrawable( 0xFFD6E4FF));
			box.addState( new int[] {}, new ColorDrawable( 0xFFEEEEEE));
			return box;
		}

		public Drawable newColoredBitmap( int drawableRes, int colorKeyRes) {
			// mutate gives this drawable its own state, so the colour filter does not tint other
			// users of the same resource.
			Drawable drawable = App.get().getResources().getDrawable( drawableRes).mutate();
			// SRC_IN keeps the drawable's alpha, and with it its shape, and replaces its colour
			// with the config colour.
			drawable.setColorFilter( get().getColor( colorKeyRes), PorterDuff.Mode.SRC_IN);
			return drawable;
		}
	}
}
