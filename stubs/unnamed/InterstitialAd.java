// Stand-in for the JD ad SDK: a loaded feed JD ad (what a feed load delivers), with the tracking
// URLs of its click (extras) and exposure (tags); the stand-in has none.
package unnamed;

public class InterstitialAd extends JadPlaceholderAd {
    public InterstitialAd(GwResponse response) {
        super(response);
    }

    public String[] getExtras() {
        return new String[0];
    }

    public String[] getTags() {
        return new String[0];
    }
}
