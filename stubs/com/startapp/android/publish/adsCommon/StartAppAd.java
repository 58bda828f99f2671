// Stand-in for the StartApp ad SDK (not served here): no ad network, so the interstitial shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
