// Stand-in for the Google Mobile Ads SDK's banner; the SDK is not served here. It is a plain
// view that fetches no ad: loadAd keeps the request as the view's tag.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setTag(request);
	}
}
