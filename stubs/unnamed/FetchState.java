// Stand-in for the image pipeline's network fetch state (the role of Fresco's FetchState) under its
// lost name: the consumer and context of one fetch, and when it last sent a partial result.
package unnamed;

public class FetchState {
    private final Consumer<EncodedImage> consumer;
    private final ProducerContext context;
    private long lastIntermediateResultTime;

    public FetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        this.consumer = consumer;
        this.context = context;
    }

    public Consumer<EncodedImage> getConsumer() {
        return consumer;
    }

    public ProducerContext getContext() {
        return context;
    }

    public String getRequestId() {
        return context.getId();
    }

    public ProducerListener getListener() {
        return context.getListener();
    }

    public long getLastIntermediateResultTime() {
        return lastIntermediateResultTime;
    }

    public void setLastIntermediateResultTime(long time) {
        lastIntermediateResultTime = time;
    }
}
