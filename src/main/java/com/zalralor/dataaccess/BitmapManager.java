/*
 * Each loadBitmap starts one named thread that downloads the bytes, decodes them and scales them
 * when a size is given, then posts the view update to the main looper. Every thread is kept in
 * tasks so that cancelAllTasks can interrupt them all. A thread that sees its interrupt flag skips
 * the view update.
 */
package com.zalralor.dataaccess;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.ThreadFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads images into image views off the UI thread.
 */
public class BitmapManager {
	public static final String TAG = BitmapManager.class.getName();

	public static class Parameters {
		public final String url;
		public final ImageView imageView;
		/**
		 * size and imageFinished are optional, and success is written on the main thread just
		 * before imageFinished runs.
		 */
		public Point size;
		public Runnable imageFinished;
		public boolean success;

		public Parameters( String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}
	}

	private final String name;
	private final List< Thread> tasks = new ArrayList< Thread>();
	/**
	 * Bound to the main looper, so view updates run on the UI thread whichever thread built the
	 * manager.
	 */
	private final Handler handler = new Handler( Looper.getMainLooper());

	public BitmapManager( String name) {
		this.name = name;
	}

	/**
	 * Shows the image, scaled to params.size where it is set, then runs params.imageFinished.
	 */
	public void loadBitmap( final Parameters params) {
		Thread task = ThreadFactory.newThread( new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					byte[] data = HttpClient.get().getBinary( params.url);
					// decodeByteArray returns null for bytes it cannot decode, which ends with
					// success false; a download exception is logged and also leaves bitmap null.
					bitmap = BitmapFactory.decodeByteArray( data, 0, data.length);
					if( bitmap != null && params.size != null) {
						// Scales to exactly size.x by size.y with filtering, without keeping the
						// aspect ratio; for example, 800x600 with size (100,100) becomes 100x100.
						bitmap = Bitmap.createScaledBitmap( bitmap, params.size.x, params.size.y, true);
					}
				} catch( Exception e) {
					Log.e( TAG, params.url, e);
				}
				final Bitmap loaded = bitmap;
				// Thread.interrupted reads and clears the flag, and an interrupted load posts
				// nothing to the view.
				if( !Thread.interrupted()) {
					handler.post( new Runnable() {
						@Override
						public void run() {
							params.success = loaded != null;
							if( params.success) {
								params.imageView.setImageBitmap( loaded);
							}
							// The view is made visible even when loading failed, and imageFinished
							// still runs.
							params.imageView.setVisibility( View.VISIBLE);
							if( params.imageFinished != null) {
								params.imageFinished.run();
							}
						}
					});
				}
			}
		}, name);
		tasks.add( task);
		task.start();
	}

	public void cancelAllTasks() {
		for( Thread task : tasks) {
			task.interrupt();
		}
		// The threads are not joined; clearing the list only drops the references, so later loads
		// start a new set for the next cancel.
		tasks.clear();
	}

	public void destroy() {
		cancelAllTasks();
	}
}
