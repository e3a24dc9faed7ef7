// Stand-in for the ad SDK's image-library header helpers under their lost names: the image type and
// orientation of a stream or a file. The stand-in reads no headers: the type is UNKNOWN and the
// orientation unknown.
package unnamed;

import adsdk.image.load.resource.bitmap.header.ImageHeaderParser;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;
import java.util.List;

public final class ImageHeaderParserUtils {
    public static ImageHeaderParser.ImageType getTypeFromStream(List<ImageHeaderParser> parsers, InputStream is, ArrayPool arrayPool) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getTypeFromParcel(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientationFromStream(List<ImageHeaderParser> parsers, InputStream is, ArrayPool arrayPool) {
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    public static int getOrientationFromParcel(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }
}
