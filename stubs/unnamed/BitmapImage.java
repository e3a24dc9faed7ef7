// Stand-in for the image pipeline's decoded bitmap (the role of Fresco's CloseableStaticBitmap)
// under its lost name: the bitmap, who releases it, its quality and rotation.
package unnamed;

import android.graphics.Bitmap;

public class BitmapImage extends ImageContent {
    public final Bitmap bitmap;
    public final BitmapPoolFactory releaser;
    public final ImageQualityConfig quality;
    public final int rotationAngle;

    public BitmapImage(Bitmap bitmap, BitmapPoolFactory releaser, ImageQualityConfig quality, int rotationAngle) {
        this.bitmap = bitmap;
        this.releaser = releaser;
        this.quality = quality;
        this.rotationAngle = rotationAngle;
    }
}
