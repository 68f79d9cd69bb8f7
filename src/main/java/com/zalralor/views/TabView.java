/*
 * A centred white tab caption; the padding is in pixels, 8 at the sides and 16 above and below.
 */
package com.zalralor.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class TabView extends TextView {

	public TabView( Context context) {
		super( context);
	}

	public void init( String caption) {
		setText( caption);
		setGravity( Gravity.CENTER);
		setPadding( 8, 16, 8, 16);
		setTextColor( Color.WHITE);
	}
}
