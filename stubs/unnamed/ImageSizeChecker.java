// Stand-in for the image pipeline's thumbnail size check (the role of Fresco's ThumbnailSizeChecker)
// under its lost name: an image is large enough when each side, allowing a third of upscaling,
// reaches the requested size; without a requested size any image is.
package unnamed;

import com.facebook.imagepipeline.request.ImageRequest;

public class ImageSizeChecker {
    public static boolean isLargeEnough(EncodedImage image, ImageRequest.ResizeOptions options) {
        if (image == null) {
            return false;
        }
        if (options == null) {
            return true;
        }
        return image.getWidth() * 4 / 3 >= options.width && image.getHeight() * 4 / 3 >= options.height;
    }
}
