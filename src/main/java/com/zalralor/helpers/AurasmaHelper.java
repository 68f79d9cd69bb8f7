/*
 * Uses the package manager's launch intent, and falls back to a market details link for the same
 * package id when that intent is null.
 */
package com.zalralor.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Aurasma is an app of its own: it opens, or its store page where it is not installed.
 */
public final class AurasmaHelper {
	static final String PACKAGE = "com.aurasma.aurasma";

	public static void startAurasma( Activity activity) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage( PACKAGE);
		if( intent == null) {
			intent = new Intent( Intent.ACTION_VIEW, Uri.parse( Strings.build( "market://details?id=", PACKAGE)));
		}
		activity.startActivity( intent);
	}
}
