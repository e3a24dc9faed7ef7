// Stand-in for the image pipeline's encoded image (the role of Fresco's EncodedImage) under its lost
// name: the bytes of an image not yet decoded; parseMetaData reads its width and height.
package unnamed;

import android.graphics.BitmapFactory;

public class EncodedImage {
    private final CloseableReference<?> bytesRef;
    private int width = -1;
    private int height = -1;

    public EncodedImage(CloseableReference<?> bytesRef) {
        this.bytesRef = bytesRef;
    }

    public void parseMetaData() {
        Object bytes = bytesRef != null ? bytesRef.get() : null;
        if (bytes instanceof byte[]) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray((byte[]) bytes, 0, ((byte[]) bytes).length, options);
            width = options.outWidth;
            height = options.outHeight;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static void closeSafely(EncodedImage image) {
        if (image != null) {
            CloseableReference.closeSafely(image.bytesRef);
        }
    }
}
