// Stand-in for Google Mobile Ads' AdRequest and its Builder (com.google.android.gms.ads.AdRequest).
package w2;

public class AdRequest {
	public static class Builder {
		/** build */
		public AdRequest c() {
			return new AdRequest();
		}
	}
}
