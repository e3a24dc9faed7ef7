// Stand-in for the JD ad SDK: listener of a JD express ad.
package unnamed;

public interface JadExpressAdListener extends JadAdListener {
}
