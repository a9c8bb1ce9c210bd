// Stand-in for the User Messaging Platform's ConsentRequestParameters (com.google.android.ump).
package com.google.android.ump;

public class ConsentRequestParameters {
	/**
	 * Stored only; the real SDK sends this tag with its request.
	 */
	private final boolean tagForUnderAgeOfConsent;

	ConsentRequestParameters(boolean tagForUnderAgeOfConsent) {
		this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
	}

	public static class Builder {
		private boolean tagForUnderAgeOfConsent;

		public Builder setTagForUnderAgeOfConsent(boolean value) {
			tagForUnderAgeOfConsent = value;
			return this;
		}

		public ConsentRequestParameters build() {
			return new ConsentRequestParameters(tagForUnderAgeOfConsent);
		}
	}
}
