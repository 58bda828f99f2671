/*
 * Shows the names of the folders that directly hold videos and opens the folder screen for a
 * tapped row. The tapped index and the folder name go in the intent. The scanned list stays in a
 * static field, in the same order as those indices.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.norvetia.vidplayer.Saxx_Activity.Saxx_FolderActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Lists the folders of external storage that hold videos; a tap opens the folder's screen. */
public class FolderFragment extends Fragment {
    public static List<File> folders = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view creation rescans and replaces the shared list; names is built in the same
        // order, so a row's position indexes both.
        folders = new VideoFetcher(getContext()).fetchVideoFolders();
        List<String> names = new ArrayList<>();
        for (File folder : folders) {
            names.add(folder.getName());
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // "header" carries the folder's name only, not its path.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(getContext(), Saxx_FolderActivity.class)
                .putExtra("position", position).putExtra("header", names.get(position))));
        return list;
    }
}
