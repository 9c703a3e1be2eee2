// Stand-in for Google Play billing: every purchase answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;

public class BillingClient {
	public boolean purchase(Activity activity, String productId) {
		// No purchase screen opens here, unlike Play Billing, whose launchBillingFlow shows one.
		return false;
	}
}
