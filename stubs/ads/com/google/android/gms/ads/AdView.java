// Stand-in for the ad library's banner AdView: there is no ad network, so it draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner slot that layouts inflate; loadAd reports a load to the listener through AdLoader.
 */
public class AdView extends View {

	private final AdLoader loader = new AdLoader();

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		loader.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loader.load();
	}
}
