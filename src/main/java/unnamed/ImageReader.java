/*
 * Gives one interface for reading an image's type and orientation and decoding it to a Bitmap when
 * one source has to be read several times. Each implementation wraps its source in a rewinder. The
 * stream version rewinds before every read, so the three calls can come in any order and each
 * starts at the beginning. The descriptor version rewinds before decoding and hands the rewinder
 * itself to ImageHeaderParserUtils for header reads; both pass their header parsers and ArrayPool
 * through.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import adsdk.image.load.resource.bitmap.header.ImageHeaderParser;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 读取图片信息
 * */
public interface ImageReader {
    void release();// 释放资源
    /**
     * Requires API 21; release does nothing here, so the descriptor is not closed by this reader.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    final class FileDescriptorImageReader implements ImageReader {
        public final ArrayPool arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder parcelReader;

        public FileDescriptorImageReader(ParcelFileDescriptor parcel, List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
            // Null arrayPool or parsers are rejected by Preconditions.checkNotNull before the
            // rewinder is built.
            Preconditions.checkNotNull(arrayPool);
            this.arrayPool = arrayPool;
            Preconditions.checkNotNull(parsers);
            this.parsers = parsers;
            parcelReader = new ParcelFileDescriptorRewinder(parcel);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getTypeFromParcel(parsers, parcelReader, arrayPool);
        }

        @Nullable
        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) {
            // Rewinding first means decoding starts at the beginning even after a type or
            // orientation read; BitmapFactory returns null when the data cannot be decoded.
            return BitmapFactory.decodeFileDescriptor(parcelReader.rewindAndGet().getFileDescriptor(),
                    null,
                    options);
        }

        @Override
        public void release() {
            // Do nothing.
        }

        @Override
        public int getImageOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientationFromParcel(parsers, parcelReader, arrayPool);
        }
    }
    final class StreamImageReader implements ImageReader {
        public final ArrayPool arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final InputStreamRewinder streamReader;

        public StreamImageReader(InputStream bytes, List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
            Preconditions.checkNotNull(arrayPool);
            this.arrayPool = arrayPool;
            Preconditions.checkNotNull(parsers);
            this.parsers = parsers;
            // The rewinder is given arrayPool, and release passes straight through to it, so call
            // release once reading is finished.
            streamReader = new InputStreamRewinder(bytes, arrayPool);
        }

        @Override
        public void release() {
            streamReader.release();
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getTypeFromStream(parsers, streamReader.rewindAndGet(), arrayPool);
        }

        @Nullable
        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) {
            // Each call rewinds, so decoding after getImageType still reads from the start of the
            // stream.
            return BitmapFactory.decodeStream(streamReader.rewindAndGet(), null, options);
        }

        @Override
        public int getImageOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientationFromStream(parsers, streamReader.rewindAndGet(), arrayPool);
        }
    }

    int getImageOrientation() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    @Nullable
    Bitmap decodeBitmap(BitmapFactory.Options options);
}
