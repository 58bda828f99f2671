// Google Mobile Ads stand-in, AdListener: the ad events that the loader reports.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
