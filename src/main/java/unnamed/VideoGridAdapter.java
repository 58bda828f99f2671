package unnamed;

import android.app.Activity;

import com.norvetia.vidplayer.R;

import java.util.List;

/** Shows each video as a grid cell: its thumbnail above its name. */
public class VideoGridAdapter extends VideoListAdapter {
    public VideoGridAdapter(Activity activity, List<VideoItem> videos, int position) {
        super(activity, videos, R.layout.saxx_grid_item, position);
    }
}
