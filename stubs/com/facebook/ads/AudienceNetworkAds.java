// Stand-in for the Audience Network SDK's entry point; the SDK is not served here. There is no
// ad network to set up, so initialize does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
	public static void initialize(Context context) {
	}
}
