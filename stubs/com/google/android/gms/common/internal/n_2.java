// Stand-in for Google Play services' Preconditions (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal;

public final class n_2 {
	private n_2() {
	}

	/** checkNotNull. */
	public static <T> T i(T reference) {
		if (reference == null) {
			throw new NullPointerException("null reference");
		}
		return reference;
	}
}
