// Stand-in for the JD ad SDK: listener of a JD interstitial ad.
package unnamed;

public interface JadInterstitialAdListener extends JadAdListener {
}
