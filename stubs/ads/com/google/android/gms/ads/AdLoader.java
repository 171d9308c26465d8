// Part of the ad library's stand-in: there is no ad network, so a load always succeeds.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared by AdView and InterstitialAd: reports a load to the listener later on the main thread,
 * so a listener set just after load() is the one told.
 */
class AdLoader implements Runnable {

	AdListener listener;

	void load() {
		new Handler(Looper.getMainLooper()).post(this);
	}

	@Override
	public void run() {
		if (listener != null) {
			listener.onAdLoaded();
		}
	}
}
