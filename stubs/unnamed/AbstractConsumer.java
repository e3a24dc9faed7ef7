// Stand-in for the image pipeline's consumer base (the role of Fresco's BaseConsumer) under its lost
// name: once a last result, a failure or a cancellation arrived, later calls are dropped.
package unnamed;

public abstract class AbstractConsumer<T> implements Consumer<T> {
    private boolean finished;

    @Override
    public synchronized void onNewResult(T result, boolean isLast) {
        if (finished) {
            return;
        }
        finished = isLast;
        onNewResultImpl(result, isLast);
    }

    @Override
    public synchronized void onFailure(Throwable t) {
        if (finished) {
            return;
        }
        finished = true;
        handleFailure(t);
    }

    @Override
    public synchronized void onCancellation() {
        if (finished) {
            return;
        }
        finished = true;
        handleCancellation();
    }

    @Override
    public synchronized void onProgress(float progress) {
        if (finished) {
            return;
        }
        handleProgress(progress);
    }

    public abstract void onNewResultImpl(T result, boolean isLast);

    public abstract void handleFailure(Throwable t);

    public abstract void handleCancellation();

    public abstract void handleProgress(float progress);
}
