/*
 * Coordinates two child requests, named primary and error, under a lock shared with its parent.
 * Each child's state is tracked in its own field. `begin`, `clear` and `pause` drive both
 * children. The `e` and `f` callbacks record child success or failure and pass primary outcomes up
 * to the parent. `d`, `b` and `c` answer permission checks only when the parent also agrees.
 * `setRequests` must run before any lifecycle call, since those calls dereference both children.
 */
package unnamed;

import androidx.annotation.Nullable;

import jad_an.jad_bo.jad_an.jad_an.jad_jw.jad_hu.jad_er;

public class RequestPair implements jad_er, Request {
    @Nullable
    public final jad_er parent;
    /**
     * Every read and write of the state fields synchronizes on this shared lock, except in
     * `isEquivalentTo`.
     */
    public final Object requestLock;
    public volatile Request primary;
    public volatile Request error;
    /**
     * Both states start as CLEARED until `begin` runs.
     */
    public jad_er.jad_an_2 primaryState;
    public jad_er.jad_an_2 errorState;
    /**
     * True only while `begin` runs; if `clear` is called re-entrantly from `error.begin()`, it
     * resets this flag and the primary is not started.
     */
    public boolean isRunningDuringBegin;

    public RequestPair(Object requestLock, @Nullable jad_er parent) {
        this.primaryState = jad_er.jad_an_2.CLEARED;
        this.errorState = jad_er.jad_an_2.CLEARED;
        this.requestLock = requestLock;
        this.parent = parent;
    }

    public void setRequests(Request primary, Request error) {
        this.primary = primary;
        this.error = error;
    }

    @Override
    public void begin() {
        synchronized(this.requestLock) {
            this.isRunningDuringBegin = true;

            try {
                // the error request is started before the primary one
                if(this.primaryState != jad_er.jad_an_2.SUCCESS && this.errorState != jad_er.jad_an_2.RUNNING) {
                    this.errorState = jad_er.jad_an_2.RUNNING;
                    this.error.begin();
                }

                // The primary is never restarted while it is already RUNNING.
                if(this.isRunningDuringBegin && this.primaryState != jad_er.jad_an_2.RUNNING) {
                    this.primaryState = jad_er.jad_an_2.RUNNING;
                    this.primary.begin();
                }
            } finally {
                this.isRunningDuringBegin = false;
            }

        }
    }

    @Override
    public void clear() {
        synchronized(this.requestLock) {
            this.isRunningDuringBegin = false;
            this.primaryState = jad_er.jad_an_2.CLEARED;
            this.errorState = jad_er.jad_an_2.CLEARED;
            // The error request is cleared before the primary.
            this.error.clear();
            this.primary.clear();
        }
    }

    @Override
    public void pause() {
        synchronized(this.requestLock) {
            // Each child is paused only when its state's `a()` is false.
            if(!this.errorState.a()) {
                this.errorState = jad_er.jad_an_2.PAUSED;
                this.error.pause();
            }

            if(!this.primaryState.a()) {
                this.primaryState = jad_er.jad_an_2.PAUSED;
                this.primary.pause();
            }

        }
    }

    @Override
    public boolean isRunning() {
        synchronized(this.requestLock) {
            // `isRunning`, `isComplete` and `isCleared` read only the primary state; an error
            // request that succeeds alone leaves `isComplete` false.
            return this.primaryState == jad_er.jad_an_2.RUNNING;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized(this.requestLock) {
            return this.primaryState == jad_er.jad_an_2.SUCCESS;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized(this.requestLock) {
            return this.primaryState == jad_er.jad_an_2.CLEARED;
        }
    }

    @Override
    public void e(Request request) {
        synchronized(this.requestLock) {
            if(request.equals(this.error)) {
                this.errorState = jad_er.jad_an_2.SUCCESS;
            } else {
                this.primaryState = jad_er.jad_an_2.SUCCESS;
                if(this.parent != null) {
                    this.parent.e(this);
                }

                if(!this.errorState.a()) {
                    this.error.clear();
                }

            }
        }
    }

    @Override
    public void f(Request request) {
        synchronized(this.requestLock) {
            if(request.equals(this.primary)) {
                this.primaryState = jad_er.jad_an_2.FAILED;
                if(this.parent != null) {
                    this.parent.f(this);
                }
            } else {
                this.errorState = jad_er.jad_an_2.FAILED;
            }

        }
    }

    @Override
    public boolean d(Request request) {
        synchronized(this.requestLock) {
            return this.parentCanSetImage() && request.equals(this.primary) && !this.jad_an();
        }
    }

    public final boolean parentCanSetImage() {
        return this.parent == null || this.parent.d(this);
    }

    @Override
    public boolean b(Request request) {
        synchronized(this.requestLock) {
            return this.parentCanNotifyStatusChanged() && (request.equals(this.primary) || this.primaryState != jad_er.jad_an_2.SUCCESS);
        }
    }

    @Override
    public boolean c(Request request) {
        synchronized(this.requestLock) {
            return this.parentCanNotifyCompleted() && request.equals(this.primary) && this.primaryState != jad_er.jad_an_2.PAUSED;
        }
    }

    public final boolean parentCanNotifyStatusChanged() {
        return this.parent == null || this.parent.b(this);
    }

    public final boolean parentCanNotifyCompleted() {
        return this.parent == null || this.parent.c(this);
    }

    @Override
    public boolean jad_an() {
        synchronized(this.requestLock) {
            return this.error.jad_an() || this.primary.jad_an();
        }
    }

    @Override
    public jad_er getRoot() {
        synchronized(this.requestLock) {
            return this.parent != null?this.parent.getRoot():this;
        }
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        if(!(other instanceof RequestPair)) {
            return false;
        } else {
            RequestPair pair = (RequestPair)other;
            return (this.primary == null?pair.primary == null:this.primary.isEquivalentTo(pair.primary)) && (this.error == null?pair.error == null:this.error.isEquivalentTo(pair.error));
        }
    }
}
