// Stand-in for the ad SDK's image-library key type under its lost name: what an image transform
// is (ImageTransform extends it) and what ImageOptions.withDataSource records.
package unnamed;

public interface DataSource {
}
