// Stand-in for the image pipeline's byte-buffer output stream (the role of Fresco's
// PooledByteBufferOutputStream) under its lost name: collects the bytes written; toByteBuffer() is
// a copy of them.
package unnamed;

import java.io.ByteArrayOutputStream;

public class PooledByteBufferOutputStream extends ByteArrayOutputStream {
    public PooledByteBufferOutputStream() {
    }

    public PooledByteBufferOutputStream(int initialCapacity) {
        super(initialCapacity);
    }

    public byte[] toByteBuffer() {
        return toByteArray();
    }
}
