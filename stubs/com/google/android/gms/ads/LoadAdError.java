// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads.LoadAdError).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
	/** AdRequest.ERROR_CODE_NO_FILL */
	public static final int NO_FILL = 3;

	public LoadAdError(int code, String message) {
		super(code, message);
	}
}
