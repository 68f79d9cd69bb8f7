/*
 * Shared base for screens: it holds the config, a MenuHelper and the activity as its own context,
 * sets the action-bar title, and can load a window background off the UI thread. Subclasses turn
 * the background on by overriding getBackgroundImageUrl; initBackground then downloads, decodes
 * and applies it.
 */
package com.zalralor.framework;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.zalralor.config.ConfigManager;
import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.MenuHelper;
import com.zalralor.helpers.ThreadFactory;
import com.zalralor.helpers.Utils;

/**
 * The base of the app's screens.
 */
public abstract class AbstractActivityII extends SherlockFragmentActivity {
	public static final String TAG = AbstractActivityII.class.getName();

	protected ConfigManager confMan = ConfigManager.get();
	protected Context context = this;
	protected MenuHelper menuHelper = new MenuHelper();

	protected void configActionBar( String title) {
		getSupportActionBar().setTitle( title);
	}

	/**
	 * Null by default, so hasBackgroundImage is false and initBackground starts no thread.
	 */
	protected String getBackgroundImageUrl() {
		return null;
	}

	protected boolean hasBackgroundImage() {
		return !Utils.isEmpty( getBackgroundImageUrl());
	}

	protected void initBackground() {
		if( hasBackgroundImage()) {
			ThreadFactory.newThread( new Runnable() {
				@Override
				public void run() {
					try {
						byte[] data = HttpClient.get().getBinary( getBackgroundImageUrl());
						final BitmapDrawable background = new BitmapDrawable( getResources(), BitmapFactory.decodeByteArray( data, 0, data.length));
						runOnUiThread( new Runnable() {
							@Override
							public void run() {
								getWindow().setBackgroundDrawable( background);
							}
						});
					} catch( Exception e) {
						Log.e( TAG, "The background image failed", e);
					}
				}
			}, TAG).start();
		}
	}

	protected void initAdNetwork() {
	}

	protected void requestAd() {
	}
}
