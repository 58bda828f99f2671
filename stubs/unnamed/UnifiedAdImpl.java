// Google Mobile Ads stand-in: a loaded native ad, with its icon; the loader here hands on a blank one.
package unnamed;

import android.graphics.drawable.Drawable;

public class UnifiedAdImpl extends UnifiedAd {
    public Image icon;

    public static class Image {
        public Drawable drawable;
    }
}
