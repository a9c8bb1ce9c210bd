// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
	private static boolean serving;

	/** Succeeds at once. */
	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		listener.onInitializationComplete(new InitializationStatus());
	}

	/**
	 * Test-only switch, never called by the game: true makes later ad loads succeed; false (the
	 * default) makes every load fail with a no-fill error, as with no network.
	 */
	public static void setServing(boolean value) {
		serving = value;
	}

	static boolean isServing() {
		return serving;
	}
}
