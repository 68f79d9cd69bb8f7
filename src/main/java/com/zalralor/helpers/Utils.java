/*
 * Small static checks shared across the app: empty strings and lists, booleans held as text,
 * network state, offline sections and login state, plus building section class paths and a short
 * vibration.
 */
package com.zalralor.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;

import com.zalralor.app_475.R;
import com.zalralor.config.ConfigManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class Utils {

	public static boolean isEmpty( String value) {
		return value == null || value.length() == 0;
	}

	public static boolean isEmpty( List< ?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean isTrue( String value) {
		// True only for "true", ignoring case; null and anything else give false.
		return Boolean.parseBoolean( value);
	}

	public static boolean isNetworkUp() {
		ConnectivityManager connMan = (ConnectivityManager) App.get().getSystemService( Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connMan.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isAvailableOffline( String sectionName) {
		String sections = ConfigManager.get().getValue( R.string.K_OFFLINE_SECTIONS);
		// The config value is a comma list compared entry by entry without trimming: "News,Links"
		// matches "Links".
		return !isEmpty( sections) && Arrays.asList( sections.split( ",")).contains( sectionName);
	}

	public static String prependSubPkgName( String name) {
		// Locale.US keeps the lowercasing independent of the device language, so "News" always
		// gives "news.News".
		return Strings.build( name.toLowerCase( Locale.US), ".", name);
	}

	public static boolean isLoggedIn() {
		// Logged in means a non-empty user_id preference.
		return !isEmpty( PreferenceManager.get().getString( "user_id"));
	}

	public static void shortVibrate() {
		( (Vibrator) App.get().getSystemService( Context.VIBRATOR_SERVICE)).vibrate( 30);
	}
}
