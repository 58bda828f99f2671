/*
 * Finds video files by extension on external storage. It can list one folder directly, or walk the
 * whole tree depth-first, filling a folder list and a video list in one pass. At every level,
 * entries are sorted by path, with parents before children.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Reads the video files of external storage, folder by folder, in name order. */
public class VideoFetcher {
    public VideoFetcher(Context context) {
    }

    public List<VideoItem> fetchVideosByFolder(String path) {
        List<VideoItem> videos = new ArrayList<>();
        // Matches only regular files whose lower-cased name ends in one of six extensions, so
        // TRIP.MP4 counts and notes.txt does not.
        File[] files = new File(path).listFiles(file -> file.isFile() && file.getName().toLowerCase().matches(".*\\.(mp4|mkv|3gp|avi|webm|mov)"));
        // listFiles gives null when the path is not a readable folder; the result is then empty.
        if (files == null) {
            return videos;
        }
        Arrays.sort(files);
        // The last-modified time becomes text such as 05-03-2024 14:30, in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        for (File file : files) {
            videos.add(new VideoItem(file.getName(), file.getPath(), file.length(), format.format(new Date(file.lastModified()))));
        }
        return videos;
    }

    /** The folders that hold videos; hidden folders are skipped, as the media scanner does. */
    public List<File> fetchVideoFolders() {
        List<File> folders = new ArrayList<>();
        addVideoFolders(Environment.getExternalStorageDirectory(), folders, new ArrayList<>());
        return folders;
    }

    public List<VideoItem> fetchAllVideos() {
        List<VideoItem> videos = new ArrayList<>();
        addVideoFolders(Environment.getExternalStorageDirectory(), new ArrayList<>(), videos);
        return videos;
    }

    /**
     * A folder goes into the list only when it holds a video itself. DCIM holding just
     * Camera/party.mkv adds DCIM/Camera, not DCIM, and its videos come before those of later
     * siblings such as Movies.
     */
    public void addVideoFolders(File folder, List<File> folders, List<VideoItem> videos) {
        List<VideoItem> found = fetchVideosByFolder(folder.getPath());
        if (!found.isEmpty()) {
            folders.add(folder);
            videos.addAll(found);
        }
        // Dot-named folders are not entered, so WhatsApp/Media/.Statuses is never reached here.
        File[] children = folder.listFiles(child -> child.isDirectory() && !child.getName().startsWith("."));
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            addVideoFolders(child, folders, videos);
        }
    }
}
