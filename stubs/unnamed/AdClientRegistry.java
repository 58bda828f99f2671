// Google Mobile Ads stand-in: the client that makes ad loaders. No ad network here: a loader
// with an empty ad unit id reports a failure to its AdListener, any other hands a blank ad to its loaded listener.
package unnamed;

import android.content.Context;

public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final ClientFactory clientFactory = new ClientFactory();

    public static class ClientFactory {
        public AdLoaderBuilderInterface newLoaderBuilder(Context context, String adUnitId, AdapterCreator adapterCreator) {
            return new AdLoaderBuilderInterface() {
                NativeAdListenerWrapper nativeAdListener;
                AdListenerWrapper adListener;

                public void setNativeAdListener(NativeAdListenerWrapper listener) { nativeAdListener = listener; }
                public void setNativeAdOptions(AdOptionsParcel options) { }
                public void setAdListener(AdListenerWrapper listener) { adListener = listener; }

                public Runnable buildLoader() {
                    return () -> {
                        if (adUnitId == null || adUnitId.isEmpty()) {
                            adListener.listener.onAdFailedToLoad(AdsRequest.ERROR_CODE_INVALID_REQUEST);
                        } else {
                            nativeAdListener.listener.onUnifiedNativeAdLoaded(new UnifiedAdImpl());
                        }
                    };
                }
            };
        }
    }
}
