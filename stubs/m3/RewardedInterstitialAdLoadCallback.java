// Stand-in for Google Mobile Ads' RewardedInterstitialAdLoadCallback (com.google.android.gms.ads.rewardedinterstitial).
package m3;

import w2.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
