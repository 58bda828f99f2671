/*
 * Robolectric tests that drive the screens end to end. They create video files on external
 * storage, start activities, click views, tabs and menu items, and compare the visible texts.
 * Helpers flatten a view tree to its shown texts, poll the main looper until a condition holds,
 * and pop the next started activity. The app-grid test starts the local AppServer on port 80; the
 * failure test runs without it.
 */
package com.norvetia.vidplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.norvetia.vidplayer.Saxx_Activity.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AppServer;
import unnamed.VideoGridAdapter;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Collects texts depth-first, parent before children, from each TextView that isShown. Buttons
     * count as TextViews; hidden or unattached views add nothing.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // For a view that is not a ViewGroup the instanceof test ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, running queued main-thread work between
     * checks so posted callbacks arrive. On timeout it returns quietly and leaves the failure to
     * the caller's assertion.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Each call consumes one started intent; if nothing was started, getComponent is called on
     * null and throws.
     */
    public static Intent started(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Makes a sparse file of the given size, creating parent folders, and sets its modified time
     * to midnight of the dd-MM-yyyy date in the default zone.
     */
    public static void video(String path, int size, String modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        new RandomAccessFile(file, "rw").setLength(size);
        file.setLastModified(new SimpleDateFormat("dd-MM-yyyy").parse(modified).getTime());
    }

    /**
     * The navigation view's first child is taken as the row holding one view per tab.
     */
    public static void selectTab(Activity activity, int tab) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(0)).getChildAt(tab).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startOpensTheMainScreenAndBackTheExitScreen() {
        Saxx_AfterSplash splash = Robolectric.setupActivity(Saxx_AfterSplash.class);
        splash.findViewById(R.id.start).performClick();
        // Intents are popped in start order: first the main screen from the button, then the exit
        // screen from back.
        started(splash, Saxx_MainActivity.class);
        splash.onBackPressed();
        started(splash, Saxx_BackActivity.class);
    }

    @Test
    public void tabsShowFoldersOnceGrantedAllVideosAndStatuses() throws Exception {
        video("Movies/trip.mp4", 1, "01-01-2024");
        video("Movies/notes.txt", 1, "01-01-2024");
        video("DCIM/Camera/party.mkv", 1, "01-01-2024");
        video("WhatsApp/Media/.Statuses/one.mp4", 1, "01-01-2024");
        Saxx_MainActivity main = Robolectric.setupActivity(Saxx_MainActivity.class);
        View tabs = main.findViewById(R.id.fragment_container);
        // On start, the main screen must ask for both storage permissions with request code 100,
        // and show no text until they are answered.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        assertEquals(List.of(), texts(tabs));
        // Only the read permission is reported as granted, and that alone must let the folder list
        // load.
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(getMainLooper()).idle();
        // DCIM/Camera sorts before Movies; WhatsApp's status folder is skipped because it starts
        // with a dot.
        assertEquals(List.of("Camera", "Movies"), texts(tabs));

        ListView folders = (ListView) ((ViewGroup) tabs).getChildAt(0);
        // Row 1 is Movies, so its screen shows that title and only trip.mp4, not notes.txt.
        folders.performItemClick(folders.getChildAt(1), 1, 1);
        // The popped intent is fed to a real folder activity to check what that screen shows.
        Saxx_FolderActivity folder = Robolectric.buildActivity(Saxx_FolderActivity.class, started(main, Saxx_FolderActivity.class)).setup().get();
        assertEquals(List.of("Movies"), texts(folder.findViewById(R.id.path)));
        assertEquals(List.of("trip.mp4"), texts(folder.findViewById(R.id.videoRecycler)));

        selectTab(main, 1);
        // Walk order again: party.mkv from DCIM/Camera comes before trip.mp4, and one.mp4 is
        // absent.
        assertEquals(List.of("party.mkv", "trip.mp4"), texts(tabs));
        selectTab(main, 2);
        // The third tab opens the status screen as an activity instead of showing a list in place.
        WhatsappActivity statuses = Robolectric.buildActivity(WhatsappActivity.class, started(main, WhatsappActivity.class)).setup().get();
        assertEquals(List.of("one.mp4"), texts(statuses.findViewById(R.id.videoRecycler)));
        // With no active network, the status tab must still open the status screen.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Switching away first makes the next click a new selection of tab 2.
        selectTab(main, 0);
        selectTab(main, 2);
        started(main, WhatsappActivity.class);
    }

    @Test
    public void folderMenuSortsBySizeAndDateAndSwitchesGridAndList() throws Exception {
        // Sizes and dates give orders unlike name order. By size ascending: b 100, c 200, a 300.
        // By date ascending: a Feb 2024, b Mar 2024, c Jan 2025, which holds only if dates are
        // compared as dates; compared as dd-MM strings, 10-01-2025 would come first.
        video("Movies/a.mp4", 300, "10-02-2024");
        video("Movies/b.mp4", 100, "10-03-2024");
        video("Movies/c.mp4", 200, "10-01-2025");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupActivity(Saxx_MainActivity.class);
        // Position 0 is Movies, the only folder with videos in this test.
        Saxx_FolderActivity folder = Robolectric.buildActivity(Saxx_FolderActivity.class, new Intent().putExtra("position", 0)).setup().get();
        RecyclerView videos = folder.findViewById(R.id.videoRecycler);
        assertEquals(List.of("a.mp4", "b.mp4", "c.mp4"), texts(videos));
        shadowOf(folder).clickMenuItem(R.id.action_size);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("b.mp4", "c.mp4", "a.mp4"), texts(videos));
        shadowOf(folder).clickMenuItem(R.id.action_date);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("a.mp4", "b.mp4", "c.mp4"), texts(videos));

        // ic_frame toggles the view. The first click switches to the grid adapter with 3 columns,
        // and the second goes back to one column, still through a GridLayoutManager.
        shadowOf(folder).clickMenuItem(R.id.ic_frame);
        assertTrue(videos.getAdapter() instanceof VideoGridAdapter);
        assertEquals(3, ((GridLayoutManager) videos.getLayoutManager()).getSpanCount());
        shadowOf(folder).clickMenuItem(R.id.ic_frame);
        assertEquals(1, ((GridLayoutManager) videos.getLayoutManager()).getSpanCount());

        ((ViewGroup) folder.findViewById(R.id.toolbar1)).getChildAt(1).performClick();
        started(folder, Saxx_MainActivity.class);
    }

    @Test
    public void stringToDateReadsEachForm() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Each form is day-first, with - or / separators and an optional time; no time means
        // midnight, and 05-03-2024 is 5 March.
        assertEquals(format.parse("2024-03-05 14:30"), Saxx_FolderActivity.StringToDate("05-03-2024 14:30"));
        assertEquals(format.parse("2024-03-05 00:00"), Saxx_FolderActivity.StringToDate("05-03-2024"));
        assertEquals(format.parse("2024-03-05 14:30"), Saxx_FolderActivity.StringToDate("05/03/2024 14:30"));
        assertEquals(format.parse("2024-03-05 00:00"), Saxx_FolderActivity.StringToDate("05/03/2024"));
    }

    @Test
    public void gridShowsTheMakersOtherAppsAndATapOpensTheStore() throws Exception {
        HttpServer server = AppServer.start();
        try {
            Saxx_BackActivity activity = Robolectric.setupActivity(Saxx_BackActivity.class);
            GridView grid = activity.findViewById(R.id.gridView);
            // Waits for the two cells built from the server's list, then for the second icon's
            // download to reach its view.
            waitFor(() -> grid.getChildCount() == 2);
            assertEquals(List.of("Music Player", "Photo Editor"), texts(grid));
            ImageView icon = grid.getChildAt(1).findViewById(R.id.icon);
            waitFor(() -> icon.getDrawable() != null);
            assertEquals(48, icon.getDrawable().getIntrinsicWidth());

            // Tapping a cell must open that app's store page through a VIEW intent built from its
            // package.
            grid.performItemClick(grid.getChildAt(1), 1, 1);
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.norvetia.photoeditor", store.getDataString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedRequestShowsFailed() throws Exception {
        Robolectric.setupActivity(Saxx_BackActivity.class);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToExitAndNoShowsTheAdDialogThatClosesTheApp() {
        Saxx_BackActivity activity = Robolectric.setupActivity(Saxx_BackActivity.class);
        activity.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        // Yes leads to Saxx_AfterSplash; the same sheet object is then used for the No click.
        sheet.findViewById(R.id.exit_yes).performClick();
        started(activity, Saxx_AfterSplash.class);

        sheet.findViewById(R.id.exit_no).performClick();
        // No opens a second dialog that holds the loaded native ad, with its body view invisible
        // and its icon view gone; OK there finishes the activity.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) ((ViewGroup) exit.findViewById(R.id.ad_frame)).getChildAt(0);
        assertEquals(activity.nativeAd, ad.nativeAd);
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        exit.findViewById(R.id.okbtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
