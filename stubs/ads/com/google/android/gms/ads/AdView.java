// Stand-in for the ad service's AdView: an empty view that takes the banner's place and loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public class AdView extends ViewGroup {

	private AdSize size;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String id) {
	}

	public void setAdSize(AdSize size) {
		this.size = size;
	}

	// no ad is loaded
	public void loadAd(AdRequest request) {
	}

	// nothing was loaded, so nothing is released
	public void destroy() {
	}

	// takes the banner's size on screen, empty
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float dp = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (size.width * dp), (int) (size.height * dp));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}
}
