/*
 * Resolves a string resource id to its text through the App context.
 */
package com.zalralor.helpers;

public final class Keys {

	public static String get( int resId) {
		return App.get().getString( resId);
	}
}
