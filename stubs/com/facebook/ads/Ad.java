// Stand-in for the Audience Network SDK's Ad type; the SDK is not served here. It only marks ads.
package com.facebook.ads;

public interface Ad {
}
