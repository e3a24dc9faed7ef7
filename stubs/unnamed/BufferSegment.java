// Stand-in for okio's buffer segment (okio.Segment, which okio does not make public): the fields
// BufferPool links and resets.
package unnamed;

public final class BufferSegment {
    public final byte[] data = new byte[8192];
    public int pos;
    public int limit;
    public boolean shared;
    public BufferSegment next;
    public BufferSegment prev;
}
