/*
 * Okio-based stream helpers: decoding a byte array as UTF-8 text, wrapping a Source so it reports
 * the running count of bytes read, and closing resources while ignoring checked failures.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public final class IoUtils {
    public static String bytesToString(byte[] bytes) {
        BufferedSource buffer = null;
        try {
            // An IOException while decoding is printed and turned into an empty string; the buffer
            // is closed on both paths.
            Source source = Okio.source(new ByteArrayInputStream(bytes));
            buffer = Okio.buffer(new ForwardingSource(source) {});

            return buffer.readUtf8();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // 关闭流
            closeQuietly(buffer);
        }
    }

    /**
     * 添加一个代理[ForwardingSource]拦截流的读取时机，
     * 在读的时候回调下进度
     */
    public static Source wrapWithProgress(Source origin, final ProgressListener listener) {
        if (listener == null) {
            return origin;
        } else {
            return new ForwardingSource(origin) {
                // Running total across all reads of this wrapper, so chunks of 100 and 150 bytes
                // report 100 and then 250.
                public long bytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long count = super.read(sink, byteCount);
                    // End of stream returns -1, and a zero count can also occur; neither changes
                    // the total or notifies the listener.
                    if (count > 0) {
                        bytesRead += count;
                        listener.onProgress(bytesRead);
                    }
                    return count;
                }
            };
        }
    }

    public interface ProgressListener {
        void onProgress(long totalByteCount);
    }

    /**
     * Closes 'closeable', ignoring any checked exceptions. Does nothing if 'closeable' is null.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
}
