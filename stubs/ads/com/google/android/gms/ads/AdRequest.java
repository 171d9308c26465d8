// Stand-in for the ad library's AdRequest: there is no ad network here.
package com.google.android.gms.ads;

/**
 * What a load asks for; with no ad network there is nothing in it to keep.
 */
public class AdRequest {

	public static class Builder {

		public Builder addTestDevice(String device) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
