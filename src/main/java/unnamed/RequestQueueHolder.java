/*
 * Creates a RequestQueue and starts its dispatchers at construction.
 */
package unnamed;

public final class RequestQueueHolder {
    public RequestQueue queue;

    public RequestQueueHolder(char c) {
        queue = new RequestQueue((byte) 0);
        queue.startDispatchers();
    }
}
