package app.game;

/**
 * Ads, rating, online state and sign-in, passed in when GameScreen is constructed.
 */
public interface AdService {
	boolean isSupported();
	boolean isAdsEnabled();
	void setAdsEnabled(boolean value);
	void showBanner();
	void hideBanner();
	boolean isInterstitialReady();
	void showInterstitial();
	void rateApp();
	boolean isOnline();
	boolean isSignedIn();
	void setSignedIn(boolean value);
	void signIn();
	String getPlatform();
	String getStoreUrl(String string);
}
