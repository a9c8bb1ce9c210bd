package app.game;

/**
 * Ads, sharing and store links, passed in when GameScreen is constructed.
 */
public interface AdService {
	boolean isRewardedVideoLoaded();
	boolean isInterstitialClosed();
	void setBannerVisible(boolean value);
	void loadPreferences();
	void showRewardedInterstitial();
	boolean isRewardEarned();
	void showInterstitial();
	void showRewardedVideo();
	boolean isRewardedInterstitialLoaded();
	boolean isInterstitialLoaded();
	void setRewardEarned(boolean value);
	void shareApp();
	String getPlatform();
	String getStoreUrl(String key);
}
