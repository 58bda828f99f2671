/*
 * Lists the video files that sit directly in the WhatsApp status folder on external storage, using
 * the folder screen's layout with a fixed title.
 */
package com.norvetia.vidplayer.Saxx_Activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetia.vidplayer.R;

import java.io.File;

import unnamed.VideoFetcher;
import unnamed.VideoListAdapter;

/** The WhatsApp status videos, in the folder screen's layout. */
public class WhatsappActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videosoffolder_layout);
        ((TextView) findViewById(R.id.path)).setText(R.string.whats_app);
        // The folder name starts with a dot, so VideoFetcher's recursive walk never enters it;
        // only this direct listing finds these videos.
        String statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").getPath();
        RecyclerView recycler = findViewById(R.id.videoRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The files are read while the screen is created; a missing or unreadable folder gives an
        // empty list.
        recycler.setAdapter(new VideoListAdapter(this, new VideoFetcher(this).fetchVideosByFolder(statuses), -1));
    }
}
