package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.norvetia.vidplayer.R;

import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;

/** The maker's other apps: each cell shows the app's icon, loaded from its URL, and its name. */
public class AppGridAdapter extends ArrayAdapter<String> {
    public ArrayList<String> iconUrls;
    public AsyncHttpClient client = new AsyncHttpClient();

    public AppGridAdapter(Activity activity, ArrayList<String> iconUrls, ArrayList<String> appNames) {
        super(activity, R.layout.saxx_grid_item, R.id.name, appNames);
        this.iconUrls = iconUrls;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, null, parent);
        ImageView icon = view.findViewById(R.id.icon);
        client.get(iconUrls.get(position), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                icon.setImageBitmap(BitmapFactory.decodeByteArray(body, 0, body.length));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
            }
        });
        return view;
    }
}
