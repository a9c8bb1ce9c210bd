// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.interstitial.InterstitialAd).
package f3;

import android.app.Activity;
import android.content.Context;

import w2.AdLoadCallback;
import w2.AdRequest;
import w2.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
		AdLoadCallback.deliver(callback, InterstitialAd::new);
	}

	public void show(Activity activity) {
		present(null);
	}
}
