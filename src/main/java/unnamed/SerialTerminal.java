/*
 * Static helpers that make onNext, onError and onComplete reach one Subscriber or Observer one at
 * a time, even when the calls come from several threads. Each stream must pass the same
 * AtomicInteger work-in-progress counter and AtomicThrowable to every call. Whoever moves wip up
 * from 0 gets to deliver. A terminal call that finds an emission in progress only increments wip,
 * and the emitter, seeing a nonzero value on its decrement, delivers the terminal event for it.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicInteger;

public final class SerialTerminal {
    public static void drainSubscriber(Subscriber<?> subscriber, AtomicInteger wip, AtomicThrowable error) {
        // Delivers only if no emission is in progress. terminate returns the gathered error,
        // giving onError, or null, giving onComplete.
        if (wip.getAndIncrement() == 0) {
            Throwable _error = error.terminate();
            if (_error != null) {
                subscriber.onError(_error);
            } else {
                subscriber.onComplete();
            }
        }
    }

    public static void drainObserver(Observer<?> observer, AtomicInteger wip, AtomicThrowable error) {
        if (wip.getAndIncrement() == 0) {
            Throwable _error = error.terminate();
            if (_error != null) {
                observer.onError(_error);
            } else {
                observer.onComplete();
            }
        }
    }

    public static void addErrorSubscriber(Subscriber<?> subscriber, Throwable throwable, AtomicInteger wip, AtomicThrowable error) {
        // addThrowable fails once the error holder is terminated, so errors arriving after the
        // terminal event go to RxJavaPlugins.onError instead.
        if (error.addThrowable(throwable)) {
            if (wip.getAndIncrement() == 0) {
                subscriber.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(throwable);
        }
    }

    public static void addErrorObserver(Observer<?> observer, Throwable throwable, AtomicInteger wip, AtomicThrowable error) {
        if (error.addThrowable(throwable)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(throwable);
        }
    }

    public static <T> void emitNextSubscriber(Subscriber<? super T> subscriber, T value, AtomicInteger wip, AtomicThrowable error) {
        // Reading wip first skips the CAS when busy; a value that loses the race is dropped, not
        // queued. Example: wip goes 0→1, onNext runs, a completing thread bumps wip to 2, the
        // decrement leaves 1, so this thread delivers the completion.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            subscriber.onNext(value);
            if (wip.decrementAndGet() != 0) {
                Throwable _error = error.terminate();
                if (_error != null) {
                    subscriber.onError(_error);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }

    public static <T> void emitNextObserver(Observer<? super T> observer, T value, AtomicInteger wip, AtomicThrowable error) {
        // Observer counterpart of emitNextSubscriber with the same counter protocol.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            if (wip.decrementAndGet() != 0) {
                Throwable _error = error.terminate();
                if (_error != null) {
                    observer.onError(_error);
                } else {
                    observer.onComplete();
                }
            }
        }
    }
}
