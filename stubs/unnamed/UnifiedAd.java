// Google Mobile Ads stand-in: a native ad's assets; an asset that an ad lacks is null.
package unnamed;

public abstract class UnifiedAd {
    public String headline, body, callToAction, price, store, advertiser;
    public Double starRating;
    public AdVideoController videoController = new AdVideoController();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedAd ad);
    }

    public String getHeadline() { return headline; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
    public String getPrice() { return price; }
    public String getStore() { return store; }
    public Double getStarRating() { return starRating; }
    public String getAdvertiser() { return advertiser; }
    public AdVideoController getVideoController() { return videoController; }
}
