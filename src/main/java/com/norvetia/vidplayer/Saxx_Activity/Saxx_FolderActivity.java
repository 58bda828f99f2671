package com.norvetia.vidplayer.Saxx_Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetia.vidplayer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import unnamed.FolderFragment;
import unnamed.VideoFetcher;
import unnamed.VideoGridAdapter;
import unnamed.VideoItem;
import unnamed.VideoListAdapter;

public class Saxx_FolderActivity extends AppCompatActivity {

    public RecyclerView threeSixFolderVideos;
    public VideoGridAdapter videosAdapterForGrid;
    public VideoListAdapter videosAdapterForList;
    public boolean IslistGird = true;
    public int VidSortVariable = 0;
    public ProgressDialog progressDialog;
    public SharedPreferences mSharedPref;
    public TextView Videospath;
    public List<VideoItem> videos;
    public int vidPos;
    public ArrayList<VideoItem> videoActivityList;



    public static Date StringToDate(String dob) {
        SimpleDateFormat e;
        Date striDate = new Date();
        if (dob.contains("-")) {
            try {
                e = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                return e.parse(dob);

            } catch (ParseException ex) {
                try {
                    e = new SimpleDateFormat("dd-MM-yyyy");
                    return e.parse(dob);
                } catch (ParseException exc) {
                    exc.printStackTrace();
                    return striDate;
                }
            }
        }
        try {
            SimpleDateFormat ef = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            striDate = ef.parse(dob);
            return striDate;
        } catch (ParseException ex) {
            try {
                SimpleDateFormat ef = new SimpleDateFormat("dd/MM/yyyy");
                striDate = ef.parse(dob);
                return striDate;
            } catch (ParseException exc) {
                exc.printStackTrace();
            }
        }
        return striDate;
    }

    public void VideosForTreesisty(int position, String sortBy, int showAsGrid) {

        videos = new ArrayList<>();
        videos.clear();

        if (showAsGrid == 1) {
            VidSortVariable = showAsGrid;
            if (sortBy.equalsIgnoreCase("date")) {
                threeSixFolderVideos.setLayoutManager(new GridLayoutManager(this, 1));
                videos = new VideoFetcher(this).fetchVideosByFolder(FolderFragment.folders.get(position).getPath());
                Collections.sort(videos, new DateComparator(this));
                videosAdapterForList = new VideoListAdapter(this, videos, position);
                threeSixFolderVideos.setAdapter(videosAdapterForList);
                videosAdapterForList.notifyDataSetChanged();
            } else if (sortBy.equalsIgnoreCase("size")) {
                threeSixFolderVideos.setLayoutManager(new GridLayoutManager(this, 1));
                videos = new VideoFetcher(this).fetchVideosByFolder(FolderFragment.folders.get(position).getPath());
                sortBySize();
                videosAdapterForList = new VideoListAdapter(this, videos, position);
                threeSixFolderVideos.setAdapter(videosAdapterForList);
                videosAdapterForList.notifyDataSetChanged();
            } else {
                threeSixFolderVideos.setLayoutManager(new GridLayoutManager(this, 1));
                videos = new VideoFetcher(this).fetchVideosByFolder(FolderFragment.folders.get(position).getPath());
                videosAdapterForList = new VideoListAdapter(this, videos, position);
                threeSixFolderVideos.setAdapter(videosAdapterForList);
                videosAdapterForList.notifyDataSetChanged();
            }

        } else if (showAsGrid == 3) {
            VidSortVariable = showAsGrid;
            if (sortBy.equalsIgnoreCase("date")) {
                threeSixFolderVideos.setLayoutManager(new GridLayoutManager(this, 3));
                videos = new VideoFetcher(this).fetchVideosByFolder(FolderFragment.folders.get(position).getPath());
                Collections.sort(videos, new DateComparator(this));
                videosAdapterForGrid = new VideoGridAdapter(this, videos, position);
                threeSixFolderVideos.setAdapter(videosAdapterForGrid);
                videosAdapterForGrid.notifyDataSetChanged();

            } else if (sortBy.equalsIgnoreCase("size")) {
                threeSixFolderVideos.setLayoutManager(new GridLayoutManager(this, 3));
                videos = new VideoFetcher(this).fetchVideosByFolder(FolderFragment.folders.get(position).getPath());
                sortBySize();
                videosAdapterForGrid = new VideoGridAdapter(this, videos, position);
                threeSixFolderVideos.setAdapter(videosAdapterForGrid);
                videosAdapterForGrid.notifyDataSetChanged();

            } else {
                threeSixFolderVideos.setLayoutManager(new GridLayoutManager(this, 3));
                videos = new VideoFetcher(this).fetchVideosByFolder(FolderFragment.folders.get(position).getPath());
                videosAdapterForGrid = new VideoGridAdapter(this, videos, position);
                threeSixFolderVideos.setAdapter(videosAdapterForGrid);
                videosAdapterForGrid.notifyDataSetChanged();

            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videosoffolder_layout);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.tabColor));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.tabColor));
        }

        mSharedPref = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_white));
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Saxx_FolderActivity.this,Saxx_MainActivity.class));
                finish();
            }
        });
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        Videospath = (TextView) toolbar.findViewById(R.id.path);


        threeSixFolderVideos = (RecyclerView) findViewById(R.id.videoRecycler);
        threeSixFolderVideos.setLayoutManager(new GridLayoutManager(this, 3));

        videoActivityList = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        vidPos = bundle.getInt("position");
        Videospath.setText(bundle.getString("header"));
        VideosForTreesisty(vidPos, "name", 1);
    }

    public void sortBySize() {
        Collections.sort(videos, new Comparator<VideoItem>() {
            @Override
            public int compare(VideoItem lhs, VideoItem rhs) {
                long size1 = lhs.getSize();
                long size2 = rhs.getSize();

                if (size1 < size2) {
                    return -1;
                }
                if (size1 > size2) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    public class DateComparator implements Comparator<VideoItem> {
        public DateComparator(Saxx_FolderActivity activity) {
        }

        @Override
        public int compare(VideoItem lhs, VideoItem rhs) {
            Date date1 = StringToDate(lhs.getDateAdded());
            Date date2 = StringToDate(rhs.getDateAdded());

            Calendar mCalendar1 = Calendar.getInstance();
            mCalendar1.setTime(date1);

            Calendar mCalendar2 = Calendar.getInstance();
            mCalendar2.setTime(date2);

            int month1 = mCalendar1.get(Calendar.YEAR) * 12 + mCalendar1.get(Calendar.MONTH);
            int month2 = mCalendar2.get(Calendar.YEAR) * 12 + mCalendar2.get(Calendar.MONTH);
            if (month1 < month2) {
                return -1;
            }
            if (month1 == month2) {
                return mCalendar1.get(Calendar.DATE) - mCalendar2.get(Calendar.DATE);
            } else {
                return 1;
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.saxx_drawer2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.ic_frame) {
            if (IslistGird) {
                IslistGird = false;
                VideosForTreesisty(vidPos, "", 3);
                item.setIcon(R.drawable.ic_list_white);
            } else {
                IslistGird = true;
                item.setIcon(R.drawable.ic_grid_white);
                VideosForTreesisty(vidPos, "", 1);
            }
        } else if (id == R.id.action_name) {
            videos.clear();
            if (VidSortVariable == 3)
                VideosForTreesisty(vidPos, "", 3);
            else
                VideosForTreesisty(vidPos, "name", 1);
            return true;

        } else if (id == R.id.action_size) {
            videos.clear();
            if (VidSortVariable == 3)
                VideosForTreesisty(vidPos, "size", 3);
            else
                VideosForTreesisty(vidPos, "size", 1);
            return true;

        } else if (id == R.id.action_date) {
            videos.clear();
            if (VidSortVariable == 3)
                VideosForTreesisty(vidPos, "date", 3);
            else
                VideosForTreesisty(vidPos, "date", 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
