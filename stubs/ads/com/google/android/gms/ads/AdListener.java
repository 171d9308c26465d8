// Stand-in for the ad library's AdListener: there is no ad network here.
package com.google.android.gms.ads;

/**
 * Told by AdView and InterstitialAd when their ad has loaded.
 */
public class AdListener {

	public void onAdLoaded() {
	}
}
