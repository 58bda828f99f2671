// Google Mobile Ads stand-in: an ad request.
package unnamed;

public class AdsRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public AdsRequest build() {
            return new AdsRequest();
        }
    }
}
