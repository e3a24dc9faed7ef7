/*
 * Chains converters into a pipeline in which each step's result becomes the next step's input, and
 * each step runs on the main thread or on one of two executors. create builds the head in worker
 * mode, and then links a successor, in UI mode by default. Calling start on any link walks back to
 * the head, so the whole chain runs from the beginning.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class TaskChain<P, R> implements Runnable {

    public interface Converter <PARAM, RESULT> {
        RESULT apply(PARAM param);
    }

    public P input;
    public R result;
    public int mode;
    public SoftReference<Converter<P, R>> converterRef;
    public TaskChain<R, ?> next;
    public TaskChain<?, P> previous;

    public TaskChain(int mode, Converter<P, R> converter, P input) {
        this.mode = mode;
        // The converter is held softly; if it has been collected, run() stops at this step and no
        // later steps execute.
        this.converterRef = new SoftReference<>(converter);
        this.input = input;
    }

    public static <P, R> TaskChain<P, R> create(Converter<P, R> converter, P input) {
        return new TaskChain<>(MODE_WORKER, converter, input);
    }

    public <NR> TaskChain<R, NR> then(int mode, Converter<R, NR> converter) {
        // Only one successor is kept, so calling then twice on the same link replaces the earlier
        // one.
        TaskChain<R, NR> taskChain = new TaskChain<>(mode, converter, null/* let it null, should get same result with previous. as input */);
        next = taskChain;
        taskChain.previous = this;
        return taskChain;
    }

    public <NR> TaskChain<R, NR> then(Converter<R, NR> converter) {
        return then(MODE_UI, converter);
    }

    public void start() {
        if (previous != null) {
            previous.start();
        } else {
            run();
        }
    }

    public final R getResult() {
        return result;
    }

    // 0 runs on the main thread, 1 and 2 run off the main thread on different executors
    private static final int MODE_UI = 0;
    private static final int MODE_BACKGROUND = 1;
    private static final int MODE_WORKER = 2;

    @Override
    public void run() {
        // A step on the wrong thread re-posts itself and returns, so each hop re-enters run() on
        // the target thread; BACKGROUND and WORKER hop only off the main thread and otherwise stay
        // on the current thread.
        if (mode == MODE_UI && !JsonParser.isMainThread()) {
            HandlerProvider.getInstance().getMainHandler().post(this);
            return;
        }
        if (mode == MODE_BACKGROUND && JsonParser.isMainThread()) {
            ThreadPool.getInstance().executeBackground(this);
            return;
        }
        if (mode == MODE_WORKER && JsonParser.isMainThread()) {
            ThreadPool.getInstance().executeWorker(this);
            return;
        }

        // E.g. create(a, x).then(b).start(): a runs on a worker with x, then b.run() posts itself
        // to the main thread and takes a's result as its input.
        if (input == null && previous != null) {
            input = previous.getResult();
        }
        Converter<P, R> converter = converterRef.get();
        if (converter == null) {
            return;
        }
        result = converter.apply(input);
        if (next != null) {
            next.run();
        }
    }
}
