// Stand-in for the JD ad SDK: a loaded express JD ad (what an express load delivers), with its
// container and its report URLs.
package unnamed;

public class NativeAd extends JadPlaceholderAd {
    public NativeAd(GwResponse response) {
        super(response);
    }
}
