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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Loads images into image views off the UI thread.
 */
public class BitmapManager {
	public static final String TAG = BitmapManager.class.getName();

	public static class Parameters {
		public final String url;
		public final ImageView imageView;
		/** The size the image is scaled to; its own when null. */
		public Point size;
		/** Run on the UI thread once the load ends. */
		public Runnable imageFinished;
		public boolean success;

		public Parameters( String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}
	}

	private final ExecutorService executor;
	private final List< Future< ?>> tasks = new ArrayList< Future< ?>>();
	private final Handler handler = new Handler( Looper.getMainLooper());

	public BitmapManager( final String name) {
		executor = Executors.newFixedThreadPool( 2, new java.util.concurrent.ThreadFactory() {
			@Override
			public Thread newThread( Runnable runnable) {
				return ThreadFactory.newThread( runnable, name);
			}
		});
	}

	public void loadBitmap( final Parameters params) {
		tasks.add( executor.submit( new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					byte[] data = HttpClient.get().getBinary( params.url);
					bitmap = BitmapFactory.decodeByteArray( data, 0, data.length);
					if( bitmap != null && params.size != null) {
						bitmap = Bitmap.createScaledBitmap( bitmap, params.size.x, params.size.y, true);
					}
				} catch( Exception e) {
					Log.e( TAG, params.url, e);
				}
				final Bitmap loaded = bitmap;
				handler.post( new Runnable() {
					@Override
					public void run() {
						params.success = loaded != null;
						if( params.success) {
							params.imageView.setImageBitmap( loaded);
						}
						params.imageView.setVisibility( View.VISIBLE);
						if( params.imageFinished != null) {
							params.imageFinished.run();
						}
					}
				});
			}
		}));
	}

	public void cancelAllTasks() {
		for( Future< ?> task : tasks) {
			task.cancel( true);
		}
		tasks.clear();
	}

	public void destroy() {
		cancelAllTasks();
		executor.shutdownNow();
	}
}
