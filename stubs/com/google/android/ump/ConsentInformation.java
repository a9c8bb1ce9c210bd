// Stand-in for the User Messaging Platform's ConsentInformation (com.google.android.ump).
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError error);
	}

	/** Succeeds at once. */
	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener success,
			OnConsentInfoUpdateFailureListener failure) {
		success.onConsentInfoUpdateSuccess();
	}

	/**
	 * Always true; the real one depends on the stored consent status.
	 */
	public boolean canRequestAds() {
		return true;
	}
}
