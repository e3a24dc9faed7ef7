/*
 * Keeps a process-wide stack of BufferSegment objects linked through next, counting 8192 per
 * pooled segment against a 65536 cap, so at most eight are held; obtain pops one or builds a new
 * one outside the lock.
 */
package unnamed;

public final class BufferPool {
    public static long poolSize;
    public static BufferSegment head;
    private static final long MAX_SIZE = 65536;

    public static BufferSegment obtain() {
        synchronized (BufferPool.class) {
            if (head != null) {
                BufferSegment result = head;
                head = result.next;
                result.next = null;
                poolSize -= 8192L;
                return result;
            }
        }
        return new BufferSegment();
    }

    public static void recycle(BufferSegment segment) {
        // Linked segments are rejected; shared ones are never pooled.
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
        if (segment.shared) return;
        synchronized (BufferPool.class) {
            if (poolSize + 8192L > MAX_SIZE) return; // Pool is full.
            poolSize += 8192L;
            segment.next = head;
            segment.limit = segment.pos = 0;
            head = segment;
        }
    }

}
