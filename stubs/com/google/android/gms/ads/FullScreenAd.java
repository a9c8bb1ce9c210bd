// Stand-in base shared by the Google Mobile Ads full-screen kinds (interstitial, rewarded, rewarded interstitial).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
	private FullScreenContentCallback fullScreenContentCallback;

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		fullScreenContentCallback = callback;
	}

	/** Shows on the main looper: grants the reward (rewarded kinds), then reports the ad dismissed. */
	protected void present(OnUserEarnedRewardListener rewardListener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (rewardListener != null) {
				rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
			}
			if (fullScreenContentCallback != null) {
				fullScreenContentCallback.onAdDismissedFullScreenContent();
			}
		});
	}
}
