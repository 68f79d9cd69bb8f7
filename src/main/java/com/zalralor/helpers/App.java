/*
 * Application object kept in a static field so helpers can reach a Context; at start it loads the
 * bundled config.plist into ConfigManager.
 */
package com.zalralor.helpers;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.zalralor.config.ConfigManager;

/**
 * The application. Loads the config shipped in the assets at start.
 */
public class App extends Application {
	public static final String TAG = App.class.getName();

	private static App instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		try {
			ConfigManager.init( HttpClient.read( getAssets().open( "config.plist")));
		} catch( Exception e) {
			// A failed load is only logged; the app goes on without ConfigManager.init.
			Log.e( TAG, "The config could not be loaded", e);
		}
	}

	/**
	 * Null until onCreate has run.
	 */
	public static Context get() {
		return instance;
	}
}
