package com.belmerio.airsoccerball;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.utils.Json;
import com.google.gson.GsonBuilder;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.game.AdService;
import app.game.GameScreen;
import app.game.PrefStore;
import app.physics.Team;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Hosts the game view and a bottom banner, and serves the game as both PrefStore and AdService.
 * The comments on the overrides say which ad or preference state each one actually reads or
 * changes.
 */
public class AndroidLauncher extends AndroidApplication implements PrefStore, AdService {

    static {
        // The native library loads when this class is first loaded, before onCreate runs. If the
        // library is missing, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("gdx");
    }

    private RewardedAd rewardedVideoAd;
    private final AtomicBoolean adsStarted = new AtomicBoolean(false);

    // Set when the user earns a reward
    private boolean rewardEarned;

    // Set when an interstitial ad was dismissed or failed to show, cleared when one is loaded
    private boolean interstitialDismissed;

    // Messages handled by bannerHandler to show or hide the banner
    private final int showBannerMessage = 1;
    private final int hideBannerMessage = 0;

    protected View gameView;
    protected InterstitialAd interstitialAd;
    protected RewardedInterstitialAd rewardedInterstitialAd;
    protected AdView bannerAd;

    private Preferences preferences;

    /**
     * The no-argument Handler binds to the thread that builds this activity. Visibility changes
     * posted from setBannerVisible therefore run on the UI thread, even when the caller is the game
     * thread.
     */
    @SuppressLint("HandlerLeak")
    Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // showBannerMessage and hideBannerMessage are final int fields with constant
                // initializers, which lets them serve as case labels. Any other what value is
                // ignored.
                case showBannerMessage:
                    bannerAd.setVisibility(View.VISIBLE);
                    break;
                case hideBannerMessage:
                    bannerAd.setVisibility(View.GONE);
                    break;
            }
        }
    };

    private ConsentInformation consentInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view or ad is created, so a package name mismatch ends onCreate with an
        // exception before anything is shown.
        verifyPackageName();
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        // requestWindowFeature must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        createBannerAd();
        // Posts a hide message, so the banner starts hidden until setBannerVisible(true) is called.
        // The handler reads bannerAd when the message is processed, so createBannerAd must run
        // first.
        setBannerVisible(false);
        layout.addView(createGameView(config));
        // Added after the game view so the banner draws over it at the bottom of the layout.
        layout.addView(bannerAd);
        setContentView(layout);
        requestConsentInfo();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            // Called before super here and after super in onResume, so the two calls mirror each
            // other.
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    private void requestConsentInfo() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, params, () -> showConsentFormIfRequired(), (FormError formError) -> logConsentError(formError));
        // startAds is also reached from the form callback. adsStarted keeps these two paths from
        // starting ads twice.
        if (consentInformation.canRequestAds()) {
            startAds();
        }
    }

    public void loadRewardedInterstitial() {
        RewardedInterstitialAd.load(this, "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                rewardedInterstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedInterstitialAd = null;
                Log.e("ContentValues", "onAdFailedToLoad");
            }
        });
    }

    private void loadBannerAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    @SuppressLint("ResourceType")
    private AdView createBannerAd() {
        // Create a new ad view.
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // A fixed literal id rather than a resource id, which is why ResourceType is suppressed.
        bannerAd.setId(12345);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        bannerAd.setLayoutParams(params);
        bannerAd.setBackgroundColor(Color.BLACK);
        return bannerAd;
    }

    private View createGameView(AndroidApplicationConfiguration config) {
        gameView = initializeForView(new GameScreen(this, this), config);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The game view fills the width from the top. The banner is aligned to the bottom and
        // overlaps it rather than shrinking it.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        gameView.setLayoutParams(params);
        return gameView;
    }

    private void startAds() {
        // getAndSet returns the previous value. Only the first call, from either
        // requestConsentInfo or onConsentInfoUpdated, initializes and loads ads; later calls
        // return here.
        if (adsStarted.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // All four ad types start loading only inside this initialization callback. Until
                // startAds has run, every is... check reports false.
                loadRewardedInterstitial();
                loadRewardedVideo();
                loadInterstitial();
                loadBannerAd(bannerAd);
            }
        });
    }

    private void verifyPackageName() {
        String packageName = getPackageName();
        // throws if the app runs under another package name

        StringBuilder builderPackageName = new StringBuilder();
        builderPackageName.append("com.ao");
        builderPackageName.append("uja");
        builderPackageName.append("pps.airso");
        builderPackageName.append("ccerball");
        String appPackageName = builderPackageName.toString();
        // Any difference from the assembled name throws. The exception type does not describe the
        // cause.
        if (packageName.compareTo(appPackageName) != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Called with a null error when the form finished without failure.
     */
    private void onConsentInfoUpdated(FormError consentError) {
        if (consentError != null) {
            // Consent gathering failed.
            Log.w("ContentValues", String.format("%s: %s", consentError.getErrorCode(),
                    consentError.getMessage()));
        }
        // Also runs after a consent form error, which is only logged.
        if (consentInformation.canRequestAds()) {
            startAds();
        }
    }

    private void showConsentFormIfRequired() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, (FormError formError) -> onConsentInfoUpdated(formError));
    }

    /**
     * Used as the failure callback of the consent request. Ads then start only if the check right
     * after the request allows it.
     */
    private static void logConsentError(FormError consentError) {
        Log.w("ContentValues", String.format("%s: %s", consentError.getErrorCode(),
                consentError.getMessage()));
    }

    private void loadInterstitial() {
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // Cleared on both load and load failure. isInterstitialClosed is therefore true only
                // between an interstitial closing or failing to show and the next load result.
                interstitialDismissed = false;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.i("ContentValues", error.getMessage());
                interstitialAd = null;
                interstitialDismissed = false;
            }
        });
    }

    public void loadRewardedVideo() {
        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedVideoAd = ad;
                Log.d("ContentValues", "Ad was loaded.");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.getMessage());
                rewardedVideoAd = null;
            }
        });
    }

    @Override
    public void showRewardedInterstitial() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows a rewarded interstitial if one is loaded. Otherwise it starts loading
                    // one, so a later call can show it.
                    if (rewardedInterstitialAd != null) {
                        final ProgressDialog progress = ProgressDialog.show(AndroidLauncher.this, "Ads", "Showing ads...", true);
                        // The progress dialog stays up for 2000 ms before the ad is shown. It is
                        // dismissed only by the full-screen callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rewardedInterstitialAd.show(AndroidLauncher.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        Log.d("ContentValues", "The user earned the reward.");
                                        rewardItem.getAmount();
                                        rewardItem.getType();
                                        // rewardEarned is set true only here and in
                                        // showRewardedVideo. setRewardEarned is the only
                                        // other writer, and isRewardEarned reads it.
                                        rewardEarned = true;
                                    }
                                });
                                rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        super.onAdDismissedFullScreenContent();
                                        if (progress != null) progress.dismiss();
                                        // Cleared so isRewardedInterstitialLoaded turns false
                                        // and the next showRewardedInterstitial call loads a
                                        // fresh ad instead of reusing the one just shown.
                                        rewardedInterstitialAd = null;
                                        loadRewardedInterstitial();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when ad fails to show.
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        if (progress != null) progress.dismiss();
                                        // No reload starts after a failed show. The next
                                        // showRewardedInterstitial call takes the else branch
                                        // and loads.
                                        rewardedInterstitialAd = null;
                                    }
                                });
                            }
                        }, 2000);
                    } else {
                        loadRewardedInterstitial();
                    }
                }
            });
        } catch (Exception ex) {
            // ToDo: better handling of exception...
        }
    }

    @Override
    public void loadPreferences() {
        // preferences stays null until loadPreferences runs. Every getter and putter below
        // dereferences it and throws NullPointerException if called earlier.
        preferences = Gdx.app.getPreferences("AirSoccer");
    }

    @Override
    public void setBannerVisible(boolean enabled) {
        bannerHandler.sendEmptyMessage(enabled ? showBannerMessage : hideBannerMessage);
    }


    @Override
    public boolean isInterstitialClosed() {
        // Reports interstitialDismissed; see loadInterstitial for when it is cleared.
        return this.interstitialDismissed;
    }

    @Override
    public void showRewardedVideo() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same flow as showRewardedInterstitial, but for the rewarded video.
                    // isRewardedVideoLoaded reports whether one is loaded.
                    if (rewardedVideoAd != null) {
                        final ProgressDialog progress = ProgressDialog.show(AndroidLauncher.this, "Ads", "Showing ads...", true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rewardedVideoAd.show(AndroidLauncher.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        Log.d("ContentValues", "The user earned the reward.");
                                        rewardItem.getAmount();
                                        rewardItem.getType();
                                        rewardEarned = true;
                                    }
                                });
                                rewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        super.onAdDismissedFullScreenContent();
                                        if (progress != null) progress.dismiss();
                                        rewardedVideoAd = null;
                                        loadRewardedVideo();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when ad fails to show.
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        if (progress != null) progress.dismiss();
                                        // No reload starts here either. The next
                                        // showRewardedVideo call loads one.
                                        rewardedVideoAd = null;
                                    }
                                });
                            }
                        }, 2000);
                    } else {
                        loadRewardedVideo();
                    }
                }
            });
        } catch (Exception e) {
            // ToDo.: better handling of exception...
        }
    }

    @Override
    public void shareApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share Air Soccer Ball");
        intent.putExtra(Intent.EXTRA_TEXT, "Hi, I would like to share with you this incredible game, it's amazing Download it now from here https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("text/plain");
        // If no installed app handles ACTION_SEND, startActivity throws ActivityNotFoundException.
        startActivity(intent);
    }

    @Override
    public String getPlatform() {
        return "Google";
    }

    @Override
    public boolean isInterstitialLoaded() {
        // True while an interstitial is loaded and has not yet been dismissed or failed to show.
        return this.interstitialAd != null;
    }

    @Override
    public void setRewardEarned(boolean value) {
        // The only way to reset rewardEarned after a reward sets it.
        this.rewardEarned = value;
    }

    @Override
    public boolean isRewardEarned() {
        // Reports whether a reward was earned since the last setRewardEarned(false).
        return this.rewardEarned;
    }

    @Override
    public void showInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null) {
                    final ProgressDialog progress = ProgressDialog.show(AndroidLauncher.this, "Ads", "Showing ads...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd.show(AndroidLauncher.this);
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    super.onAdDismissedFullScreenContent();
                                    // Set on both dismissal and failure to show.
                                    interstitialDismissed = true;
                                    if (progress != null) progress.dismiss();
                                    interstitialAd = null;
                                    loadInterstitial();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    interstitialDismissed = true;
                                    if (progress != null) progress.dismiss();
                                    interstitialAd = null;
                                }
                            });
                        }
                    }, 2000);
                } else {
                    loadInterstitial();
                }
            }
        });
    }

    @Override
    public boolean isRewardedVideoLoaded() {
        // True while a rewarded video is loaded and not yet dismissed or failed.
        return rewardedVideoAd != null;
    }

    @Override
    public boolean isRewardedInterstitialLoaded() {
        // True while a rewarded interstitial is loaded and not yet dismissed or failed.
        return rewardedInterstitialAd != null;
    }

    @Override
    public Date getDate(String key) {
        // A missing key is read as empty text.
        String value = preferences.getString(key, "");
        // Must use the same pattern as putDate. Values written with one pattern cannot be read
        // back with another.
        return new GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss").create().fromJson(value, Date.class);
    }

    @Override
    public void putDate(String key, Date value) {
        String json = new GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss").create().toJson(value);
        preferences.putString(key, json);
        // Each put flushes immediately, so every value is persisted on its own. Many puts in a row
        // each pay for a separate write.
        preferences.flush();
    }

    @Override
    public String getStoreUrl(String key) {
        // The key is appended to a fixed prefix as is, with no checks on an empty or null key.
        return "https://play.google.com/store/apps/details?id=com.belmerio." + key;
    }

    @Override
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    @Override
    public int getInt(String key) {
        return preferences.getInteger(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void putInt(String key, int amount) {
        preferences.putInteger(key, amount);
        preferences.flush();
    }

    @Override
    public void putBoolean(String key, boolean amount) {
        preferences.putBoolean(key, amount);
        preferences.flush();
    }

    @Override
    public void putString(String key, String value) {
        preferences.putString(key, value);
        preferences.flush();
    }

    @Override
    public Team getObject(String key) {
        Team result = null;
        Json json = new Json();
        String defValue = preferences.getString(key, "");
        try {
            // Any exception while parsing is swallowed and null is returned, so callers must
            // handle null.
            result = json.fromJson(Team.class, defValue);
        } catch (Exception ex) {
        }
        return result;
    }

    @Override
    public void putObject(String key, Team value) {
        String json = new Json().toJson(value);
        preferences.putString(key, json);
        preferences.flush();
    }

    @Override
    public void putObjectArray(String key, Team[] value) {
        String json = new Json().toJson(value, Team[].class);
        preferences.putString(key, json);
        preferences.flush();
    }

    @Override
    public Team[][] getMatrix(String key) {
        Team[][] result = null;
        Json json = new Json();
        String defValue = preferences.getString(key, "");
        try {
            // Same rule as getObject: a failing parse returns null.
            result = json.fromJson(Team[][].class, defValue);
        } catch (Exception ex) {
        }
        return result;
    }

    @Override
    public void putMatrix(String key, Team[][] value) {
        String json = new Json().toJson(value, Team[][].class);
        preferences.putString(key, json);
        preferences.flush();
    }
}
