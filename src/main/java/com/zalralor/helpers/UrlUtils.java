package com.zalralor.helpers;

public final class UrlUtils {
	/** The largest image edge, in pixels, asked of the server. */
	public static final int DEFAULT_SIZE_LIMIT = 320;

	/**
	 * A moro URL names a section of the app: moro://Controller?category_id=X
	 */
	public static boolean isMoroUrl( String url) {
		return url != null && url.startsWith( "moro://");
	}

	private UrlUtils() {}
}
