// Google Mobile Ads stand-in: a native ad's video options.
package unnamed;

public class AdVideoOptions {
    public static class Builder {
        public AdVideoOptions build() {
            return new AdVideoOptions();
        }
    }
}
