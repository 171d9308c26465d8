// Stand-in for the ad library's InterstitialAd: there is no ad network, so show() only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * A full-screen ad; loadAd reports a load to the listener through AdLoader.
 */
public class InterstitialAd {

	private final AdLoader loader = new AdLoader();
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		loader.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loader.load();
	}

	public void show() {
		Log.i("InterstitialAd", "show " + adUnitId);
	}
}
