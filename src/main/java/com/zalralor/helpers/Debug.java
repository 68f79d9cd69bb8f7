/*
 * Compile-time switches for navigation feedback and social features, both on.
 */
package com.zalralor.helpers;

public final class Debug {
	public static final boolean NAVIGATION_FEEDBACK_ENABLED = true;
	public static final boolean SOCIAL_ENABLED = true;
}
