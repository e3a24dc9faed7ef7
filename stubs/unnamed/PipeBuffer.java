// Stand-in for a lost-name pipe's receiving side (the role of java.io.PipedInputStream, whose
// fields are not public): PipeOutputStream connects to it and writes into it. The bytes are kept
// in a growing buffer; in is the count written (-1 before the first byte), out the read position.
package unnamed;

import java.util.Arrays;

public class PipeBuffer {
    public byte[] buffer = new byte[1024];
    public int in = -1;
    public int out = 0;
    public boolean connected;
    public boolean closedByWriter;

    public synchronized void receive(int b) {
        if (in < 0) {
            in = 0;
        }
        if (in == buffer.length) {
            buffer = Arrays.copyOf(buffer, buffer.length * 2);
        }
        buffer[in++] = (byte) b;
        notifyAll();
    }

    public synchronized void receive(byte[] b, int off, int len) {
        for (int i = 0; i < len; i++) {
            receive(b[off + i]);
        }
    }

    public synchronized void receivedLast() {
        closedByWriter = true;
        notifyAll();
    }
}
