// Stand-in for Unity Ads: logs each ad shown.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
	public static void show(Activity activity) {
		// Only logs; Unity Ads needs initialize to run before show works.
		Log.i("Ads", "Unity ad shown");
	}
}
