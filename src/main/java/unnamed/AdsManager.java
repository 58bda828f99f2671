/*
 * Keeps one shared helper for connectivity and ads: it checks for a connected network and shows an
 * interstitial before passing control back to the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdsManager {
    public static final AdsManager instance = new AdsManager();

    public interface InterstitialCallback {
        void callbackCall();
    }

    public static AdsManager getInstance() {
        return instance;
    }

    public static boolean isInternetOn(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return network != null && network.isConnected();
    }

    /** Shows the StartApp interstitial, then goes on with the callback. */
    public void loadintertialads(Activity activity, InterstitialCallback callback) {
        StartAppAd.showAd(activity);
        // The callback runs as soon as showAd returns; nothing here waits for the ad to be closed.
        callback.callbackCall();
    }
}
