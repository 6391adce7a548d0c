// Stand-in for the Google Mobile Ads SDK's interstitial; the SDK is not served here and no ad is
// fetched. loadAd always succeeds at once; show() makes the ad no longer loaded and reports it
// closed on the main looper's next turn, as a user who closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * The id is ignored here, while the SDK throws on loadAd until an id is set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
		}
	}
}
