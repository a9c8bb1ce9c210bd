// Stand-in for Google Mobile Ads' InitializationStatus (com.google.android.gms.ads.initialization).
package d3;

public class InitializationStatus {
}
