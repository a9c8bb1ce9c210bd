// Stand-in for Google Mobile Ads' RewardedAd (com.google.android.gms.ads.rewarded.RewardedAd).
package l3;

import android.app.Activity;
import android.content.Context;

import w2.AdLoadCallback;
import w2.AdRequest;
import w2.FullScreenAd;
import w2.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
	public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
		AdLoadCallback.deliver(callback, RewardedAd::new);
	}

	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		present(listener);
	}
}
