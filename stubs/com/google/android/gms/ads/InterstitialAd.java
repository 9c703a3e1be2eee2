// Stand-in for AdMob's interstitial: logs each ad shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void show() {
		// Only logs; AdMob's show displays nothing until an ad has loaded.
		Log.i("Ads", "AdMob interstitial shown");
	}
}
