// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (com.google.android.gms.ads.initialization).
package d3;

public interface OnInitializationCompleteListener {
	/** onInitializationComplete */
	void a(InitializationStatus status);
}
