package com.zalralor.helpers;

public final class Strings {

	/**
	 * Concatenates the parts in order; build("a", 1) gives "a1" and a null part appears as "null".
	 */
	public static String build( Object... parts) {
		StringBuilder sb = new StringBuilder();
		for( Object part : parts) {
			sb.append( part);
		}
		return sb.toString();
	}
}
