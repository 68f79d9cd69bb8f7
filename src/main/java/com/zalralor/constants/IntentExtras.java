package com.zalralor.constants;

import com.zalralor.helpers.Strings;

/**
 * Strings to be sent/received via Intents
 */
public final class IntentExtras {

	/** The Constant ACTION_SOCIAL_SHARE. */
	public static final String ACTION_SOCIAL_SHARE = "com.zalralor.app_475.SOCIAL_SHARE";

	/**
	 * Builds the full name of an Intent extra in one central place.
	 *
	 * @param extraStr
	 * @return the full flavor of the extra string named by extra
	 */
	public static String get( String extraStr ) {
		// Gives every extra the same prefix, so senders and receivers build the same name from one
		// place.
		return Strings.build( "com.zalralor.application.", extraStr );
	}
}
