// Stand-in for the image pipeline's image quality (the role of Fresco's ImmutableQualityInfo) under
// its lost name: full quality.
package unnamed;

public class ImageQualityConfig {
    public static final ImageQualityConfig DEFAULT_QUALITY = new ImageQualityConfig();
}
