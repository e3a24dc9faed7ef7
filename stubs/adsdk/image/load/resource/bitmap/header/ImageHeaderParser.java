// Stand-in for the ad SDK's image library (adsdk.image): an image header parser; ImageReader uses
// its image types.
package adsdk.image.load.resource.bitmap.header;

public interface ImageHeaderParser {
    int UNKNOWN_ORIENTATION = -1;

    enum ImageType {
        GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, UNKNOWN
    }
}
