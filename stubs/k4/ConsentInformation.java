// Stand-in for the User Messaging Platform's ConsentInformation (com.google.android.ump).
package k4;

import android.app.Activity;

public class ConsentInformation {
	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError error);
	}

	/** requestConsentInfoUpdate: succeeds at once. */
	public void a(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener success,
			OnConsentInfoUpdateFailureListener failure) {
		success.onConsentInfoUpdateSuccess();
	}

	/** canRequestAds */
	public boolean b() {
		return true;
	}
}
