// Stand-in for Google Mobile Ads' banner AdView (com.google.android.gms.ads.AdView): a plain View that shows nothing.
package w2;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String id) {
	}

	/** destroy */
	public void a() {
	}

	/** loadAd: a banner has no load listener here, so nothing is reported. */
	public void b(AdRequest request) {
	}

	/** pause */
	public void c() {
	}

	/** resume */
	public void d() {
	}
}
