// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads.MobileAds).
package w2;

import android.content.Context;

import d3.InitializationStatus;
import d3.OnInitializationCompleteListener;

public class MobileAds {
	private static boolean serving;

	/** initialize: succeeds at once. */
	public static void a(Context context, OnInitializationCompleteListener listener) {
		listener.a(new InitializationStatus());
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
