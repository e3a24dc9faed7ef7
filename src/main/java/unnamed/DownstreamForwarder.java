package unnamed;

/**
 * 带下游的观察者
 */
public abstract class DownstreamForwarder<I, O> extends AbstractConsumer<I> {

    public final Consumer<O> downstream;

    public DownstreamForwarder(final Consumer<O> downstream) {
        this.downstream = downstream;
    }

    /**
     * Only cancellation, failure and progress are forwarded here; delivering results to downstream
     * is left to subclasses.
     */
    @Override
    public void handleCancellation() {
        downstream.onCancellation();
    }

    @Override
    public void handleFailure(Throwable t) {
        downstream.onFailure(t);
    }

    @Override
    public void handleProgress(float aFloat) {
        downstream.onProgress(aFloat);
    }

    public Consumer<O> getDownstream() {
        return downstream;
    }
}
