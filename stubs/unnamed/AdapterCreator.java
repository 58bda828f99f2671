// Google Mobile Ads stand-in: the mediation adapters' creator; there are none here.
package unnamed;

public class AdapterCreator {
}
