package com.zalralor.billing;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the app store's billing, which is not rebuilt here. It charges nobody and answers
 * unpaid; only a test's own call to setPurchased marks a product bought.
 */
public final class BillingService {
	private static final Set< String> purchases = new HashSet< String>();

	public static boolean isPurchased( String product, String term) {
		return purchases.contains( product + "/" + term);
	}

	public static boolean purchase( String product, String term) {
		return isPurchased( product, term);
	}

	public static void setPurchased( String product, String term) {
		purchases.add( product + "/" + term);
	}
}
