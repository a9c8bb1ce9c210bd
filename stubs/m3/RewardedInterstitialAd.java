// Stand-in for Google Mobile Ads' RewardedInterstitialAd (com.google.android.gms.ads.rewardedinterstitial).
package m3;

import android.app.Activity;
import android.content.Context;

import w2.AdLoadCallback;
import w2.AdRequest;
import w2.FullScreenAd;
import w2.OnUserEarnedRewardListener;

public class RewardedInterstitialAd extends FullScreenAd {
	public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
		AdLoadCallback.deliver(callback, RewardedInterstitialAd::new);
	}

	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		present(listener);
	}
}
