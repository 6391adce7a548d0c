// Stand-in for the Google Mobile Ads SDK's ad request; the SDK is not served here. A request
// carries nothing, as the app sets no targeting.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
