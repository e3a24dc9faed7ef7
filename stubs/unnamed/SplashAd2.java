// Stand-in for the JD ad SDK: a loaded banner-style JD ad (what a banner load delivers).
package unnamed;

public class SplashAd2 extends JadPlaceholderAd {
    public SplashAd2(GwResponse response) {
        super(response);
    }
}
