package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.norvetia.vidplayer.R;

/** The app's settings; those that nothing writes take their defaults from res/xml/settings.xml. */
public class PrefManager {
    public static String getString(Context context, String key, String defaultValue) {
        PreferenceManager.setDefaultValues(context, R.xml.settings, false);
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
