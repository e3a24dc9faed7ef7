// Stand-in for the image pipeline's byte-array pool (the role of Fresco's ByteArrayPool) under its
// lost name.
package unnamed;

public interface ByteArrayPool {
    byte[] get(int size);

    void release(byte[] value);
}
