/*
 * Records one video file: display name, full path, length in bytes, and dateAdded, which
 * VideoFetcher fills with the last-modified time as text.
 */
package unnamed;

public class VideoItem {
    public String name;
    public String path;
    public long size;
    public String dateAdded;

    public VideoItem(String name, String path, long size, String dateAdded) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.dateAdded = dateAdded;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getDateAdded() {
        return dateAdded;
    }
}
