// Google Mobile Ads stand-in: loads native ads with a built loader.
package unnamed;

import android.content.Context;

public class NativeAdLoader {
    public final Runnable loader;

    public NativeAdLoader(Context context, Runnable loader) {
        this.loader = loader;
    }

    public void loadAd(AdsRequest request) {
        loader.run();
    }
}
