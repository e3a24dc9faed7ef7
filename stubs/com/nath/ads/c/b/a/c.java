// Stand-in for the Nath ad SDK (com.nath.ads): one request of its request queue. b is its sequence
// number, h the queue it was added to, i the listener its result goes to.
package com.nath.ads.c.b.a;

import unnamed.RequestQueue;

public class c implements Comparable<c> {
    public int b;
    public RequestQueue h;
    public Listener i;

    public interface Listener {
        void onSuccess(c request);

        void onError(c request, String message);
    }

    /** Earlier requests first. */
    @Override
    public int compareTo(c other) {
        return Integer.compare(b, other.b);
    }
}
