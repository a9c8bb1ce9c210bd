// Stand-in for Google Mobile Ads' banner AdView (com.google.android.gms.ads.AdView): a plain View that shows nothing.
package com.google.android.gms.ads;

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

	public void destroy() {
	}

	/** A banner has no load listener here, so nothing is reported. */
	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}
}
