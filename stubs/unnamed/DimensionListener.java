// Stand-in for the ad SDK's image-library size callback under its lost name: an image target
// reports its size to it.
package unnamed;

public interface DimensionListener {
}
