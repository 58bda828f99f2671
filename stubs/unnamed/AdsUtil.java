// Google Mobile Ads stand-in: its checks and logging.
package unnamed;

import android.util.Log;

/**
 * Null checks that throw with a message, plus warning and error logging tagged "Ads".
 */
public class AdsUtil {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
