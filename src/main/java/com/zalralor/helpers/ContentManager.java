/*
 * Answers whether an in-app product is unlocked for a term by asking BillingService.
 */
package com.zalralor.helpers;

import com.zalralor.billing.BillingService;

public class ContentManager {

	public static ContentManager newInstance() {
		return new ContentManager();
	}

	public boolean isIapUnlocked( String product, String term) {
		return BillingService.isPurchased( product, term);
	}
}
