// Stand-in for the image pipeline's producer task (the role of Fresco's StatefulProducerRunnable)
// under its lost name: run() computes the result once and hands it to the consumer as the last
// result, or reports the failure; cancel() before the run reports a cancellation instead. The
// listener hears the start and the success or failure.
package unnamed;

import java.util.Map;

public abstract class StatefulConsumer<T> implements Runnable {
    private final Consumer<T> consumer;
    private final ProducerListener listener;
    private final String producerName;
    private final String requestId;
    private boolean started;
    private boolean cancelled;

    public StatefulConsumer(Consumer<T> consumer, ProducerListener listener, String producerName, String requestId) {
        this.consumer = consumer;
        this.listener = listener;
        this.producerName = producerName;
        this.requestId = requestId;
        listener.onProducerStart(requestId, producerName);
    }

    @Override
    public final void run() {
        synchronized (this) {
            if (cancelled) {
                return;
            }
            started = true;
        }
        T result;
        try {
            result = getResult();
        } catch (Exception e) {
            onFailure(e);
            return;
        }
        try {
            onSuccess(result);
        } finally {
            disposeResult(result);
        }
    }

    public void cancel() {
        synchronized (this) {
            if (started || cancelled) {
                return;
            }
            cancelled = true;
        }
        listener.onProducerCancelled(requestId, producerName, null);
        consumer.onCancellation();
    }

    public void onSuccess(T result) {
        listener.onProducerSuccess(requestId, producerName, getExtraMapOnSuccess(result));
        consumer.onNewResult(result, true);
    }

    public void onFailure(Exception e) {
        listener.onProducerFailure(requestId, producerName, e, null);
        consumer.onFailure(e);
    }

    public Map<String, String> getExtraMapOnSuccess(T result) {
        return null;
    }

    public void disposeResult(T result) {
    }

    public abstract T getResult() throws Exception;
}
