/*
 * Header text fixed at 20 sp and bold; set after the superclass constructor, these override any
 * size and typeface from XML.
 */
package com.zalralor.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HeaderTextView extends TextView {

	public HeaderTextView( Context context, AttributeSet attrs) {
		super( context, attrs);
		setTextSize( 20);
		setTypeface( Typeface.DEFAULT_BOLD);
	}
}
