/*
 * Lists the videos of one folder, picked by its index in FolderFragment.folders. They appear in a
 * RecyclerView as either a one-column list or a three-column grid. onCreate reads the folder index
 * and a header text from the intent extras and first shows the list in fetch order. Menu items
 * toggle the layout or re-sort by name, size or date. Each change calls showFolderVideos, which
 * re-fetches the folder through VideoFetcher, optionally sorts the shared videos list, and
 * installs a fresh adapter. spanCount records the current column count so that sort choices keep
 * the layout. StringToDate and DateComparator order entries by their dateAdded text.
 */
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

    public RecyclerView videoRecycler;
    public VideoGridAdapter videosAdapterForGrid;
    public VideoListAdapter videosAdapterForList;
    /**
     * Starts true to match the one-column list that onCreate shows first; the layout toggle flips
     * it.
     */
    public boolean isListShown = true;
    /**
     * Stays 0 until the first showFolderVideos call, then holds 1 or 3; the sort menu items read
     * it to choose the layout.
     */
    public int spanCount = 0;
    public ProgressDialog progressDialog;
    public SharedPreferences mSharedPref;
    public TextView Videospath;
    /**
     * Replaced on every showFolderVideos call; sortBySize sorts this field in place.
     */
    public List<VideoItem> videos;
    /**
     * Folder index from the "position" extra, reused for every re-fetch.
     */
    public int vidPos;
    public ArrayList<VideoItem> videoActivityList;



    /**
     * Chooses the format family by whether the text contains "-". Dashed text tries day-month-year
     * with hours and minutes, then without time. Any other text tries the same two patterns with
     * "/". For example, dashed text that has no time fails the first pattern and is parsed by the
     * second. Text that matches none of the patterns yields the current time, so such entries sort
     * as if added now.
     */
    public static Date StringToDate(String text) {
        Date now = new Date();
        if (text.contains("-")) {
            try {
                return new SimpleDateFormat("dd-MM-yyyy HH:mm").parse(text);

            } catch (ParseException ex) {
                try {
                    return new SimpleDateFormat("dd-MM-yyyy").parse(text);
                } catch (ParseException exc) {
                    exc.printStackTrace();
                    return now;
                }
            }
        }
        try {
            return new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(text);
        } catch (ParseException ex) {
            try {
                return new SimpleDateFormat("dd/MM/yyyy").parse(text);
            } catch (ParseException exc) {
                exc.printStackTrace();
            }
        }
        return now;
    }

    /**
     * Handles only columns of 1 (VideoListAdapter) or 3 (VideoGridAdapter); any other value leaves
     * videos empty and the recycler unchanged. sortBy is compared case-insensitively: "date" and
     * "size" sort, while any other value, such as "name" or "", keeps VideoFetcher's order. Each
     * branch sets the layout manager, fetches, optionally sorts, and then builds and sets a new
     * adapter.
     */
    public void showFolderVideos(int position, String sortBy, int columns) {

        // A fresh empty list; the clear that follows acts on it while it is still empty.
        videos = new ArrayList<>();
        videos.clear();

        if (columns == 1) {
            spanCount = columns;
            if (sortBy.equalsIgnoreCase("date")) {
                videoRecycler.setLayoutManager(new GridLayoutManager(this, 1));
                videos = new VideoFetcher(this).fetchVideosByFolder(FolderFragment.folders.get(position).getPath());
                // Sorts oldest first by month and then day of month.
                Collections.sort(videos, new DateComparator(this));
                videosAdapterForList = new VideoListAdapter(this, videos, position);
                videoRecycler.setAdapter(videosAdapterForList);
                videosAdapterForList.notifyDataSetChanged();
            } else if (sortBy.equalsIgnoreCase("size")) {
                videoRecycler.setLayoutManager(new GridLayoutManager(this, 1));
                videos = new VideoFetcher(this).fetchVideosByFolder(FolderFragment.folders.get(position).getPath());
                // sortBySize works on the videos field, so it must run after the fetch assigns it
                // and before the adapter is built from it.
                sortBySize();
                videosAdapterForList = new VideoListAdapter(this, videos, position);
                videoRecycler.setAdapter(videosAdapterForList);
                videosAdapterForList.notifyDataSetChanged();
            } else {
                videoRecycler.setLayoutManager(new GridLayoutManager(this, 1));
                videos = new VideoFetcher(this).fetchVideosByFolder(FolderFragment.folders.get(position).getPath());
                videosAdapterForList = new VideoListAdapter(this, videos, position);
                videoRecycler.setAdapter(videosAdapterForList);
                videosAdapterForList.notifyDataSetChanged();
            }

        } else if (columns == 3) {
            spanCount = columns;
            if (sortBy.equalsIgnoreCase("date")) {
                videoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
                videos = new VideoFetcher(this).fetchVideosByFolder(FolderFragment.folders.get(position).getPath());
                Collections.sort(videos, new DateComparator(this));
                videosAdapterForGrid = new VideoGridAdapter(this, videos, position);
                videoRecycler.setAdapter(videosAdapterForGrid);
                videosAdapterForGrid.notifyDataSetChanged();

            } else if (sortBy.equalsIgnoreCase("size")) {
                videoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
                videos = new VideoFetcher(this).fetchVideosByFolder(FolderFragment.folders.get(position).getPath());
                sortBySize();
                videosAdapterForGrid = new VideoGridAdapter(this, videos, position);
                videoRecycler.setAdapter(videosAdapterForGrid);
                videosAdapterForGrid.notifyDataSetChanged();

            } else {
                videoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
                videos = new VideoFetcher(this).fetchVideosByFolder(FolderFragment.folders.get(position).getPath());
                videosAdapterForGrid = new VideoGridAdapter(this, videos, position);
                videoRecycler.setAdapter(videosAdapterForGrid);
                videosAdapterForGrid.notifyDataSetChanged();

            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videosoffolder_layout);

        // The status and navigation bar colour setters exist only from API 21, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.tabColor));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.tabColor));
        }

        mSharedPref = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        final Toolbar toolbar = findViewById(R.id.toolbar1);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_white));
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's back arrow explicitly starts Saxx_MainActivity and then finishes
                // this screen.
                startActivity(new Intent(Saxx_FolderActivity.this,Saxx_MainActivity.class));
                finish();
            }
        });
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        // The path label is looked up inside the toolbar and shows the "header" extra.
        Videospath = toolbar.findViewById(R.id.path);


        videoRecycler = findViewById(R.id.videoRecycler);
        // Temporary three-column manager; the showFolderVideos call at the end of onCreate
        // replaces it with a one-column one.
        videoRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        videoActivityList = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        // Expects the launching intent to carry "position" and "header" extras.
        vidPos = bundle.getInt("position");
        Videospath.setText(bundle.getString("header"));
        showFolderVideos(vidPos, "name", 1);
    }

    /**
     * Ascending by size. It compares with explicit less/greater checks instead of returning a long
     * difference, which would have to be cast to int and could overflow for large sizes.
     */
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

    /**
     * The constructor ignores its argument. Dates are reduced to year*12+month and compared, so
     * December of year Y (Y*12+11) comes before January of Y+1 ((Y+1)*12+0). Within the same
     * month, the day-of-month difference decides. Entries on the same day compare equal whatever
     * their time.
     */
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
                // Day-of-month values lie between 1 and 31, so this difference stays between -30
                // and 30.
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

        // Switching to the grid passes "" and switching back to the list also passes "", so
        // toggling always resets to fetch order. The icon is changed to show the other mode.
        if (id == R.id.ic_frame) {
            if (isListShown) {
                isListShown = false;
                showFolderVideos(vidPos, "", 3);
                item.setIcon(R.drawable.ic_list_white);
            } else {
                isListShown = true;
                item.setIcon(R.drawable.ic_grid_white);
                showFolderVideos(vidPos, "", 1);
            }
        } else if (id == R.id.action_name) {
            // Empties the list held by the current adapter; showFolderVideos then assigns a new
            // list and adapter.
            videos.clear();
            // Both "" and "name" keep fetch order, since only "date" and "size" trigger sorting.
            if (spanCount == 3)
                showFolderVideos(vidPos, "", 3);
            else
                showFolderVideos(vidPos, "name", 1);
            return true;

        } else if (id == R.id.action_size) {
            videos.clear();
            if (spanCount == 3)
                showFolderVideos(vidPos, "size", 3);
            else
                showFolderVideos(vidPos, "size", 1);
            return true;

        } else if (id == R.id.action_date) {
            videos.clear();
            if (spanCount == 3)
                showFolderVideos(vidPos, "date", 3);
            else
                showFolderVideos(vidPos, "date", 1);
            return true;
        }
        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
