// Stand-in for AdMob's banner: a solid bar saying "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * A TextView that shows at once, unlike AdMob's AdView, which needs loadAd.
 */
public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		setText("Ad");
		setBackgroundColor(0xff3060a0);
	}
}
