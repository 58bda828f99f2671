/*
 * Takes the native ad loaded for the exit screen and stores it on the activity. It fills a newly
 * inflated ad view from it and makes that view the only child of the dialog's ad frame.
 */
package unnamed;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norvetia.vidplayer.R;
import com.norvetia.vidplayer.Saxx_Activity.Saxx_BackActivity;

/** Keeps the loaded native ad and shows it, filled in, in the exit dialog. */
public class ExitNativeAdLoadedListener implements UnifiedAd.OnUnifiedNativeAdLoadedListener {
    public Saxx_BackActivity activity;

    public ExitNativeAdLoadedListener(Saxx_BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedAd ad) {
        // activity.dialog must already exist when the ad arrives, or the frame lookup below fails.
        activity.nativeAd = ad;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.saxx_native_ad, null);
        activity.populateAdView(ad, adView);
        FrameLayout frame = activity.dialog.findViewById(R.id.ad_frame);
        // Clearing first keeps a second load from stacking two ads in the frame.
        frame.removeAllViews();
        frame.addView(adView);
    }
}
