package com.zalralor.helpers;

public final class UrlUtils {
	public static final int DEFAULT_SIZE_LIMIT = 320;

	public static boolean isMoroUrl( String url) {
		// Null gives false; the prefix check is case-sensitive.
		return url != null && url.startsWith( "moro://");
	}
}
