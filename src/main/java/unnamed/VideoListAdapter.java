/*
 * Binds each VideoItem to an item inflated from a chosen layout, putting the name in the name view
 * and a platform-made mini thumbnail in the icon view. The list is held by reference, not copied.
 * Subclasses choose another layout through the protected constructor.
 */
package unnamed;

import android.app.Activity;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvetia.vidplayer.R;

import java.util.List;

/** Shows each video as a row: its thumbnail, where the platform gives one, and its name. */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.Holder> {
    public Activity activity;
    public List<VideoItem> videos;
    public int itemLayout;

    public VideoListAdapter(Activity activity, List<VideoItem> videos, int position) {
        this(activity, videos, R.layout.saxx_list_item, position);
    }

    protected VideoListAdapter(Activity activity, List<VideoItem> videos, int itemLayout, int position) {
        this.activity = activity;
        this.videos = videos;
        this.itemLayout = itemLayout;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoItem video = videos.get(position);
        holder.name.setText(video.getName());
        // The thumbnail is decoded from the file during each bind; createVideoThumbnail gives null
        // for a file it cannot read, which leaves the icon empty.
        holder.icon.setImageBitmap(ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Images.Thumbnails.MINI_KIND));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public Holder(View view) {
            super(view);
            // Every item layout used must contain views with ids icon and name, or binding fails
            // on null.
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.name);
        }
    }
}
