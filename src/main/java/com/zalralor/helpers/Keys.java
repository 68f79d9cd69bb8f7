package com.zalralor.helpers;

/**
 * The keys of config and server data are string resources.
 */
public final class Keys {

	public static String get( int resId) {
		return App.get().getString( resId);
	}

	private Keys() {}
}
