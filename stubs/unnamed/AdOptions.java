// Google Mobile Ads stand-in: a native ad's options.
package unnamed;

public class AdOptions {
    public AdVideoOptions videoOptions;

    public static class Builder {
        public AdVideoOptions videoOptions;

        public AdOptions build() {
            AdOptions options = new AdOptions();
            options.videoOptions = videoOptions;
            return options;
        }
    }
}
