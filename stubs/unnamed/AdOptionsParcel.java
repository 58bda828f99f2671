// Google Mobile Ads stand-in: a native ad's options as handed to the loader.
package unnamed;

public class AdOptionsParcel {
    public final AdOptions options;

    public AdOptionsParcel(AdOptions options) {
        this.options = options;
    }
}
