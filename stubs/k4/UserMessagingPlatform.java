// Stand-in for the User Messaging Platform's UserMessagingPlatform (com.google.android.ump).
package k4;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
	public interface OnConsentFormDismissedListener {
		void onConsentFormDismissed(FormError error);
	}

	/** getConsentInformation */
	public static ConsentInformation a(Context context) {
		return new ConsentInformation();
	}

	/** loadAndShowConsentFormIfRequired: no form is required, so it reports dismissed without error at once. */
	public static void b(Activity activity, OnConsentFormDismissedListener listener) {
		listener.onConsentFormDismissed(null);
	}
}
