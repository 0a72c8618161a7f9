// Stand-in for the ad service's interstitial: no ad service is rebuilt here (see README).
// loadAd always succeeds at once and show only logs; no ad is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "InterstitialAd";
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded = false;

	/**
	 * Ignores the context, which the real ad keeps to load and show ads.
	 */
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		Log.d(TAG, "loadAd " + adUnitId);
		loaded = true;
		adListener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.d(TAG, "show " + adUnitId);
	}
}
