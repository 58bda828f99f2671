/*
 * Fills a grid with the maker's other apps. ArrayAdapter binds each name into the cell's text
 * view. Each icon is downloaded asynchronously by URL and cached in a map, and iconUrls and the
 * name list share positions.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.norvetia.vidplayer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

/** The maker's other apps: each cell shows the app's icon, loaded once from its URL, and its name. */
public class AppGridAdapter extends ArrayAdapter<String> {
    public ArrayList<String> iconUrls;
    public AsyncHttpClient client = new AsyncHttpClient();
    public Map<String, Bitmap> icons = new HashMap<>();

    public AppGridAdapter(Activity activity, ArrayList<String> iconUrls, ArrayList<String> appNames) {
        super(activity, R.layout.saxx_grid_item, R.id.name, appNames);
        this.iconUrls = iconUrls;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new cell; a reused cell could otherwise
        // get a late icon meant for another position.
        View view = super.getView(position, null, parent);
        ImageView icon = view.findViewById(R.id.icon);
        // iconUrls must be at least as long as the name list, or this throws
        // IndexOutOfBoundsException.
        String url = iconUrls.get(position);
        if (icons.containsKey(url)) {
            icon.setImageBitmap(icons.get(url));
            return view;
        }
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                // A body that is not an image decodes to null; that null is cached, so the URL is
                // not fetched again and shows no icon.
                icons.put(url, BitmapFactory.decodeByteArray(body, 0, body.length));
                icon.setImageBitmap(icons.get(url));
            }

            // A failed download caches nothing, so the next getView for that URL requests it
            // again.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
            }
        });
        return view;
    }
}
