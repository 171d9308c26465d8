// Stand-in for the ad library's AdvertisingIdClient: the app only names its Info type.
package com.google.android.gms.ads.identifier;

public class AdvertisingIdClient {

	public static class Info {
	}
}
