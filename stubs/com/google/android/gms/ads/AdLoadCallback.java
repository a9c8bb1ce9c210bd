// Stand-in for Google Mobile Ads' AdLoadCallback (com.google.android.gms.ads.AdLoadCallback).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class AdLoadCallback<T> {
	public void onAdLoaded(T ad) {
	}

	public void onAdFailedToLoad(LoadAdError error) {
	}

	/** Answers a load on the main looper after a network round trip (100 ms): the ad if MobileAds serves, else a no-fill error. */
	public static <T> void deliver(AdLoadCallback<T> callback, Supplier<T> ad) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			if (MobileAds.isServing()) {
				callback.onAdLoaded(ad.get());
			} else {
				callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill."));
			}
		}, 100);
	}
}
