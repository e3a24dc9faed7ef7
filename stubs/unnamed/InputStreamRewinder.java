// Stand-in for the ad SDK's image-library stream rewinder under its lost name: wraps a stream so
// every read can start again from its beginning.
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class InputStreamRewinder {
    private static final int MARK_LIMIT = 5 * 1024 * 1024;

    private final BufferedInputStream stream;

    public InputStreamRewinder(InputStream is, ArrayPool arrayPool) {
        stream = new BufferedInputStream(is);
        stream.mark(MARK_LIMIT);
    }

    public InputStream rewindAndGet() {
        try {
            stream.reset();
        } catch (IOException ignored) {
            // nothing read yet, or past the mark: the stream is handed on where it is
        }
        stream.mark(MARK_LIMIT);
        return stream;
    }

    public void release() {
    }
}
