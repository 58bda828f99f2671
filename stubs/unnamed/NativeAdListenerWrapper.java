// Google Mobile Ads stand-in: carries the native ad's loaded listener to the loader.
package unnamed;

public class NativeAdListenerWrapper {
    public final UnifiedAd.OnUnifiedNativeAdLoadedListener listener;

    public NativeAdListenerWrapper(UnifiedAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
