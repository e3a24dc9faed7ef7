// Stand-in for the JD ad SDK: a loaded full-screen JD ad (what an interstitial load delivers) and
// the request it answers.
package unnamed;

public class BannerAd extends JadPlaceholderAd {
    public final AdRequest request;

    public BannerAd(GwResponse response, AdRequest request) {
        super(response);
        this.request = request;
    }
}
