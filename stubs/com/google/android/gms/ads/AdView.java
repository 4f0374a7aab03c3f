// Stand-in for the AdMob ad network's banner, which can't be had here: a plain View that logs its requests.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * The size is ignored here, unlike AdMob's AdView, which lays the banner out at it.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("AdView", "banner requested for " + adUnitId);
	}

	public void destroy() {
		Log.i("AdView", "banner destroyed for " + adUnitId);
	}
}
