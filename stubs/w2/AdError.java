// Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads.AdError).
package w2;

public class AdError {
	private final int code;
	private final String message;

	public AdError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	/** getMessage */
	public String c() {
		return message;
	}
}
