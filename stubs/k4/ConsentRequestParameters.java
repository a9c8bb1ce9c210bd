// Stand-in for the User Messaging Platform's ConsentRequestParameters (com.google.android.ump).
package k4;

public class ConsentRequestParameters {
	private final boolean tagForUnderAgeOfConsent;

	ConsentRequestParameters(boolean tagForUnderAgeOfConsent) {
		this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
	}

	public static class Builder {
		private boolean tagForUnderAgeOfConsent;

		/** setTagForUnderAgeOfConsent */
		public Builder b(boolean value) {
			tagForUnderAgeOfConsent = value;
			return this;
		}

		/** build */
		public ConsentRequestParameters a() {
			return new ConsentRequestParameters(tagForUnderAgeOfConsent);
		}
	}
}
