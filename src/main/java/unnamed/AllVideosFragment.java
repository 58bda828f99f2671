/*
 * Builds a plain RecyclerView as the fragment's whole view, listing every video found under
 * external storage in the order of VideoFetcher's walk.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Lists every video of external storage. */
public class AllVideosFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(inflater.getContext());
        recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The scan runs on each view creation; dot-named folders such as the WhatsApp statuses are
        // not included.
        recycler.setAdapter(new VideoListAdapter(getActivity(), new VideoFetcher(getContext()).fetchAllVideos(), -1));
        return recycler;
    }
}
