/*
 * Applies the theme colours and fixed text styles to views; every text helper goes through text,
 * which sets the content, the size in scaled pixels, the global text colour and bold or normal
 * type.
 */
package com.zalralor.helpers;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.zalralor.app_475.R;
import com.zalralor.config.ThemeManager;
import com.zalralor.framework.AbstractListAdapter;

public final class ViewBuilder {

	public static void windowBackground( View view) {
		view.setBackgroundColor( ThemeManager.get().getColor( R.string.K_BACKGROUND_COLOR));
	}

	public static void tabView( TabWidget tabs) {
		tabs.setBackgroundColor( ThemeManager.get().getColor( R.string.K_NAVIGATION_BAR_COLOR));
	}

	/**
	 * With a background, the transparent cache colour hint lets the list's backdrop show while
	 * scrolling; the adapter receives item clicks only when clickable is set.
	 */
	public static void listView( ListView lv, AbstractListAdapter adapter, Drawable selector, boolean hasBackground, boolean clickable) {
		if( selector != null) {
			lv.setSelector( selector);
		}
		if( hasBackground) {
			lv.setBackgroundColor( Color.TRANSPARENT);
			lv.setCacheColorHint( Color.TRANSPARENT);
		}
		if( clickable) {
			lv.setOnItemClickListener( adapter);
		}
	}

	public static void rowNumberText( TextView view, String text) {
		text( view, text, 18, true);
	}

	public static void titleText( TextView view, String text) {
		text( view, text, 16, true);
	}

	public static void infoText( TextView view, String text, boolean singleLine) {
		text( view, text, 14, false);
		// The text is set first, so the single-line flag then applies to it.
		view.setSingleLine( singleLine);
	}

	public static void bodyText( TextView view, String text) {
		text( view, text, 15, false);
	}

	public static View listViewRow( View row, int position) {
		// Even rows stay transparent and odd rows get 0x11000000, striping the list; the row is
		// returned so the caller can hand it straight back.
		row.setBackgroundColor( position % 2 == 0 ? Color.TRANSPARENT : 0x11000000);
		return row;
	}

	private static void text( TextView view, String text, int size, boolean bold) {
		view.setText( text);
		view.setTextSize( size);
		view.setTextColor( ThemeManager.get().getColor( R.string.K_GLOBAL_TEXT_COLOR));
		view.setTypeface( bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
	}
}
