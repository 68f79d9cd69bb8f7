/*
 * Wraps an ImageView and a ProgressBar in one FrameLayout. init sets the placeholder, scale type,
 * image size and which of the two shows. Callers then flip the two visibilities through the
 * setters, and change the picture through getImageView.
 */
package com.zalralor.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * An image that loads off the UI thread, with a progress spinner over it meanwhile.
 */
public class ThreadedImageView extends FrameLayout {
	private ImageView imageView;
	private ProgressBar progress;

	public ThreadedImageView( Context context, AttributeSet attrs) {
		super( context, attrs);
		imageView = new ImageView( context);
		progress = new ProgressBar( context);
		// The spinner is added after the image, so the FrameLayout draws it on top.
		addView( imageView);
		addView( progress);
	}

	/**
	 * @param imageVisible false hides the image behind the spinner until it loads
	 */
	public void init( Drawable placeholder, ImageView.ScaleType scaleType, int width, int height, boolean imageVisible) {
		imageView.setImageDrawable( placeholder);
		// A null scale type leaves the ImageView's current one in place.
		if( scaleType != null) {
			imageView.setScaleType( scaleType);
		}
		imageView.setLayoutParams( new LayoutParams( width, height));
		setImageVisible( imageVisible ? VISIBLE : INVISIBLE);
		setProgressVisibility( imageVisible ? INVISIBLE : VISIBLE);
	}

	public ImageView getImageView() {
		return imageView;
	}

	public void setImageVisible( int visibility) {
		imageView.setVisibility( visibility);
	}

	public void setProgressVisibility( int visibility) {
		progress.setVisibility( visibility);
	}
}
