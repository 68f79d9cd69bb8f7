package com.zalralor.helpers;

public final class ThreadFactory {

	/**
	 * Returns a named thread that the caller must still start.
	 */
	public static Thread newThread( Runnable runnable, String name) {
		return new Thread( runnable, name);
	}
}
