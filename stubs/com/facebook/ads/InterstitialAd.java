// Stand-in for the Audience Network SDK's interstitial; the SDK is not served here and no ad is
// fetched. loadAd always succeeds at once; show() reports the ad displayed and, on the main
// looper's next turn, dismissed, as a user who closes it at once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;
	private boolean loaded;

	/**
	 * Both arguments are ignored; the SDK requests ads for the placement id.
	 */
	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loaded = true;
		if (listener != null) {
			listener.onAdLoaded(this);
		}
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		if (listener != null) {
			listener.onInterstitialDisplayed(this);
			new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialDismissed(this));
		}
	}
}
