package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class PipeOutputStream extends OutputStream {
    public PipeBuffer pipe;

    /**
     * Connects at construction, so a null or already connected buffer throws from the constructor.
     */
    public PipeOutputStream(PipeBuffer pipeBuffer) {
        connect(pipeBuffer);
    }

    @Override
    public void close() {
        PipeBuffer pipeBuffer = this.pipe;
        if (pipeBuffer != null) {
            pipeBuffer.receivedLast();
        }
    }

    @Override
    public synchronized void flush() {
        PipeBuffer pipeBuffer = this.pipe;
        if (pipeBuffer != null) {
            // notifyAll needs the buffer's monitor; this wakes threads waiting on the buffer.
            synchronized (pipeBuffer) {
                this.pipe.notifyAll();
            }
        }
    }

    /**
     * Sets the buffer's in to -1 and out to 0 and marks it connected. Connecting either side a
     * second time throws IOException.
     */
    public synchronized void connect(PipeBuffer pipeBuffer) {
        try {
            if (pipeBuffer == null) {
                // throw null raises a NullPointerException.
                throw null;
            } else if (this.pipe != null || pipeBuffer.connected) {
                throw new IOException("Already connected");
            } else {
                this.pipe = pipeBuffer;
                pipeBuffer.in = -1;
                pipeBuffer.out = 0;
                pipeBuffer.connected = true;
            }
        } catch (Throwable throwable) {
            // Lets a checked IOException escape without being declared.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void write(int i) throws IOException {
        PipeBuffer pipeBuffer = this.pipe;
        if (pipeBuffer != null) {
            pipeBuffer.receive(i);
        } else {
            throw new IOException("Pipe not connected");
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        try {
            PipeBuffer pipeBuffer = this.pipe;
            if (pipeBuffer == null) {
                throw new IOException("Pipe not connected");
            } else if (buffer == null) {
                throw null;
            } else if (offset < 0 || offset > buffer.length || length < 0 || offset + length > buffer.length || offset + length < 0) {
                throw new IndexOutOfBoundsException();
            } else if (length != 0) {
                pipeBuffer.receive(buffer, offset, length);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
