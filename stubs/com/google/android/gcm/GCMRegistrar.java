package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Stand-in for the GCM client library (outside code, not served). GCM is a device service and is
 * not rebuilt: the device check asks for the Google services framework, a registration asks that
 * framework for an id, and the id and the server flag stay in preferences of their own.
 */
public final class GCMRegistrar {
	static final String GSF_PACKAGE = "com.google.android.gsf";

	public static void checkDevice( Context context) {
		try {
			context.getPackageManager().getPackageInfo( GSF_PACKAGE, 0);
		} catch( PackageManager.NameNotFoundException e) {
			throw new UnsupportedOperationException( "Device does not have package " + GSF_PACKAGE);
		}
	}

	public static String getRegistrationId( Context context) {
		return prefs( context).getString( "regId", "");
	}

	public static void register( Context context, String... senderIds) {
		context.startService( new Intent( "com.google.android.c2dm.intent.REGISTER").setPackage( GSF_PACKAGE)
				.putExtra( "sender", TextUtils.join( ",", senderIds)));
	}

	/**
	 * Unlike the GCM library, which also stores a lifespan and reports false once it has passed,
	 * this stub keeps only the flag.
	 */
	public static boolean isRegisteredOnServer( Context context) {
		return prefs( context).getBoolean( "onServer", false);
	}

	public static void setRegisteredOnServer( Context context, boolean flag) {
		prefs( context).edit().putBoolean( "onServer", flag).commit();
	}

	private static SharedPreferences prefs( Context context) {
		return context.getSharedPreferences( "com.google.android.gcm", Context.MODE_PRIVATE);
	}
}
