package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.norvetia.vidplayer.Saxx_Activity.Saxx_BackActivity;

/** The exit dialog's ad events: a failed load leaves the dialog without an ad. */
public class ExitAdListener extends AdListener {
    public ExitAdListener(Saxx_BackActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.w("ExitAdListener", "Native ad failed to load: " + errorCode);
    }
}
