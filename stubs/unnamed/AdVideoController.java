// Google Mobile Ads stand-in: a native ad's video; an ad here has none.
package unnamed;

public class AdVideoController {
    public PlaybackCallbacks playbackCallbacks;

    public abstract static class PlaybackCallbacks {
        public void onVideoEnd() {
        }
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void setPlaybackCallbacks(PlaybackCallbacks callbacks) {
        playbackCallbacks = callbacks;
    }
}
