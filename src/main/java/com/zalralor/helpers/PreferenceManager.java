/*
 * Thin wrapper over the private shared preferences file named "preferences"; every get() builds a
 * new wrapper over the same file.
 */
package com.zalralor.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
	private SharedPreferences prefs;

	private PreferenceManager() {
		prefs = App.get().getSharedPreferences( "preferences", Context.MODE_PRIVATE);
	}

	public static PreferenceManager get() {
		return new PreferenceManager();
	}

	public boolean getBoolean( String key) {
		return getBoolean( key, false);
	}

	public boolean getBoolean( String key, boolean defValue) {
		return prefs.getBoolean( key, defValue);
	}

	public String getString( String key) {
		// Null when the key is absent.
		return prefs.getString( key, null);
	}

	public void setBoolean( String key, boolean value) {
		// commit writes synchronously before returning; its result is ignored here and in remove.
		prefs.edit().putBoolean( key, value).commit();
	}

	public void remove( String key) {
		prefs.edit().remove( key).commit();
	}
}
