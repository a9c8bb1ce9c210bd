// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (com.google.android.gms.ads.OnUserEarnedRewardListener).
package w2;

import l3.RewardItem;

public interface OnUserEarnedRewardListener {
	void onUserEarnedReward(RewardItem rewardItem);
}
