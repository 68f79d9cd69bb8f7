/*
 * A LinearLayout that hides itself when inflated and again on every reattach; cleanup only drops
 * its child views.
 */
package com.zalralor.mediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar of the app's media player. No section of this app plays media, so the bar stays hidden:
 * reattach finds nothing playing and cleanup has nothing to release.
 */
public class MediaPlayerLayout extends LinearLayout {

	public MediaPlayerLayout( Context context, AttributeSet attrs) {
		super( context, attrs);
		setVisibility( GONE);
	}

	public void reattach() {
		setVisibility( GONE);
	}

	public void cleanup() {
		removeAllViews();
	}
}
