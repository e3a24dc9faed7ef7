// Stand-in for the image pipeline's byte-buffer factory (the role of Fresco's
// PooledByteBufferFactory) under its lost name.
package unnamed;

public interface PooledByteBufferFactory {
    PooledByteBufferOutputStream newOutputStream();

    PooledByteBufferOutputStream newOutputStream(int initialCapacity);
}
