// Stand-in for the JD ad SDK (jad_an.*): its image-library request coordinator. jad_an_2 is a
// request's state (a() = finished, success or failure); b, c, d ask the parent whether a child may
// report status, complete, set its image; e and f report a child's success and failure.
package jad_an.jad_bo.jad_an.jad_an.jad_jw.jad_hu;

import unnamed.Request;

public interface jad_er {
    enum jad_an_2 {
        RUNNING(false), PAUSED(false), CLEARED(false), SUCCESS(true), FAILED(true);

        private final boolean complete;

        jad_an_2(boolean complete) {
            this.complete = complete;
        }

        public boolean a() {
            return complete;
        }
    }

    boolean b(Request request);

    boolean c(Request request);

    boolean d(Request request);

    void e(Request request);

    void f(Request request);

    boolean jad_an();

    jad_er getRoot();
}
