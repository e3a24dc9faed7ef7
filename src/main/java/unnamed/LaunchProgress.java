/*
 * Tracks launch stages by weight and animates a displayed progress value toward the accumulated
 * total on the main thread. updateStatus marks a stage done once, adds its weight and wakes a
 * handler tick. Each tick moves shownProgress part of the way to totalProgress, reports it to the
 * listener, and reschedules itself every 40 ms until the two meet. start must come before any
 * reports, and stop ends them for good.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.tt.miniapphost.AppBrandLogger;

public class LaunchProgress implements Handler.Callback {
    public Stage[] stages;
    public int shownProgress;
    public int totalProgress;
    public ProgressListener listener;
    public long startTime;
    public volatile Handler handler;
    /**
     * Once stop sets this, start is refused and no further ticks or listener calls happen.
     */
    public volatile boolean cancelled = false;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public LaunchProgress() {
        LaunchStages.LaunchStage[] allStages = LaunchStages.all();
        stages = new Stage[allStages.length];
        for (int index = 0; index < stages.length; index++) {
            stages[index] = new Stage(allStages[index]);
        }

        // The initial stage counts as finished, but its weight never enters totalProgress.
        stages[LaunchStages.initialStageIndex].setFinished(true);
        // -1 keeps getStageDurations empty until setStartTime supplies a positive value.
        startTime = -1;
    }

    public synchronized void updateStatus(int index) {
        // The timestamp is taken on the first call only.
        if (stages[index].getStartedAt() < 0) {
            stages[index].setStartedAt(SystemClock.elapsedRealtime());
        }
        // Each stage's weight is added once, so repeat calls change nothing. Before start the
        // total still grows, and the first tick catches up.
        if (!stages[index].isFinished()) {
            stages[index].setFinished(true);
            totalProgress += stages[index].weight;
            if (!cancelled && handler != null) {
                handler.obtainMessage(1001).sendToTarget();
            }
        }

        AppBrandLogger.i("LaunchProgress", "updateStatus", stages[index].name, " progress", totalProgress);
    }

    public synchronized void advance(int index, long advancedMillis) {
        updateStatus(index);
        // startedAt is positive after updateStatus, so each call moves the recorded start later by
        // advancedMillis, and repeated calls add up.
        if (stages[index].getStartedAt() > 0) {
            stages[index].setStartedAt(stages[index].getStartedAt() + advancedMillis);
        }
    }

    public synchronized int getProgress() {
        return totalProgress;
    }

    public synchronized void start(@NonNull ProgressListener listener) {
        // A second start, or any start after stop, is ignored.
        if (cancelled || handler != null) {
            return;
        }

        this.listener = listener;
        //handler在start方法中进行初始化操作
        handler = new Handler(Looper.getMainLooper(), this);
        // The first tick comes after 40 ms; handleMessage schedules the ones that follow.
        handler.sendEmptyMessageDelayed(1001, 40);
    }

    public synchronized void stop() {
        cancelled = true;
        if (handler != null) {
            // Drops queued ticks. listener is only set together with handler, so clearing it here
            // covers every case.
            handler.removeCallbacksAndMessages(null);
            listener = null;
        }
    }

    public ArrayMap<String, Long> getStageDurations() {
        ArrayMap<String, Long> arrayMap = new ArrayMap<>();
        if (startTime <= 0) {
            return arrayMap;
        }

        // Index 0 is skipped. Each value is the stage's start offset from startTime, or -1 if the
        // stage is unfinished or untimed; for example, startTime 1000 and startedAt 1350 give 350.
        for (int index = 1; index < stages.length; ++index) {
            Stage stage = stages[index];
            long value = -1L;
            if (stage.isFinished() && stage.getStartedAt() > 0) {
                value = stage.getStartedAt() - startTime;
            }

            arrayMap.put(stage.name, value);
        }

        return arrayMap;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1001) {
            // Removes duplicate ticks queued by updateStatus so that only one tick chain runs.
            handler.removeMessages(1001);
            // Once caught up, the chain stops until updateStatus posts again.
            if (shownProgress >= totalProgress) {
                return true;
            }

            // Moves by a fifth of the gap plus 2, capped at the total. With shown 0 and total 50,
            // successive ticks give 12, 21, then 28.
            shownProgress = Math.min(shownProgress + 2 + (totalProgress
                    - shownProgress) / 5, totalProgress);
            ProgressListener currentListener = listener;
            if (!cancelled && currentListener != null) {
                currentListener.onProgress(shownProgress);
            }

            handler.sendEmptyMessageDelayed(1001, 40L);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds mutable state to a LaunchStage; a startedAt of -1 means no timestamp yet.
     */
    public class Stage extends LaunchStages.LaunchStage {
        public boolean finished;
        public long startedAt = -1L;

        public Stage(LaunchStages.LaunchStage stage) {
            super(stage.id, stage.weight, stage.name);
        }

        boolean isFinished() {
            return finished;
        }

        void setFinished(boolean finished) {
            this.finished = finished;
        }

        long getStartedAt() {
            return startedAt;
        }

        void setStartedAt(long startedAt) {
            this.startedAt = startedAt;
        }
    }
}
