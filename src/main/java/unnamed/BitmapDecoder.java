/*
 * Glide decoder that takes a Bitmap which is already decoded and wraps it as a resource without
 * changing it. The requested width, height and options are ignored.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public final class BitmapDecoder
        implements ResourceDecoder<Bitmap, Bitmap> {

    public BitmapDecoder() {
    }

    @Override
    public Resource<Bitmap> decode(
            @NonNull Bitmap source, int width, int height,
            @NonNull Options options) {
        // No scaling happens, so the bitmap keeps its source dimensions whatever size was
        // requested.
        return new BitmapResource(source);
    }

    @Override
    public boolean handles(
            @NonNull Bitmap source, @NonNull Options options) {
        // Accepts every Bitmap source, whatever the options.
        return true;
    }

    public static final class BitmapResource implements Resource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public int getSize() {
            // The size is the bitmap's byte count as computed by Glide, which Glide uses for cache
            // accounting.
            return Util.getBitmapByteSize(bitmap);
        }

        @Override
        @NonNull
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        @NonNull
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public void recycle() {
        }

    }
}
