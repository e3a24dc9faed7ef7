// Stand-in for the JD ad SDK: listener of a JD banner ad.
package unnamed;

public interface JadBannerAdListener extends JadAdListener {
}
