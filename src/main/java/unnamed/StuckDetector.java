/*
 * Watches a running game for hangs by sampling it on a timer: start() schedules this task every
 * 5000 ms, and each run() reads the app's frame timestamp and the "drawcall" count from its
 * monitor JSON. Three cases call reportStuck, which cancels the timer and posts the user prompt to
 * the main handler: a frame timestamp more than 8000 ms old, two zero timestamps in a row, or over
 * 200 JS errors since the last counted tick with zero draw calls. Host code feeds the task through
 * onJsError, onFirstPaint and setPaused, and run() reads the fields they set on the timer thread.
 */
package unnamed;

import android.app.Activity;

import com.he.HeliumApp;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class StuckDetector extends TimerTask {

    public AtomicInteger jsErrorCount;
    public boolean firstPaintDone;
    public boolean zeroDrawcallSeen;
    public boolean blockedFlag;
    public boolean paused;
    public long lastResumeTime;
    public Timer timer;
    public HeliumApp app;

    @Override
    public void run() {
        // drawcall stays 0 when the monitor data is null or empty, or when its "drawcall" can't be
        // read, so such ticks count as zero-drawcall ticks in the checks below.
        long now = System.currentTimeMillis();
        int drawcall = 0;
        long enterFrameTimeMs;
        if (paused) {
            return;
        }
        // Skips a tick that lands within 500 ms of setPaused(false), so a sample taken just after
        // resuming is not judged.
        if (now - lastResumeTime < 500) {
            return;
        }
        String monitorData = app.getMonitorData();
        if (monitorData != null && !monitorData.isEmpty()) {
            try {
                JSONObject jsonObj = new JSONObject(monitorData);
                drawcall = jsonObj.getInt("drawcall");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        enterFrameTimeMs = app.enterFrameTimeMs;
        AppBrandLogger.d("TTGameStuckDetector", "enterFrameTimeMs:" + enterFrameTimeMs + ",drawcall=" + drawcall);
        // A positive timestamp clears the zero streak; a frame last entered at now - 9000 exceeds
        // 8000 and is reported, while now - 6000 is not.
        if (enterFrameTimeMs > 0) {
            blockedFlag = false;
            if (now - enterFrameTimeMs > 8000) {
                //  主线程卡死
                AppBrandLogger.d("TTGameStuckDetector", "Main thread is blocked.");
                reportStuck(StuckReason.THREAD_BLOCK);
                return;
            }
        } else {
            // blockedFlag holds whether the previous tick also saw a zero timestamp, so with ticks
            // 5000 ms apart this fires on the second zero in a row.
            if (this.blockedFlag) {
                //  连续2次为0，认为主线程卡死
                reportStuck(StuckReason.THREAD_BLOCK);
                return;
            }
            this.blockedFlag = true;
        }
        // getAndSet(0) clears the count on each tick that gets this far, making 200 a per-interval
        // threshold; ticks that returned earlier leave the count accumulating.
        if (jsErrorCount.getAndSet(0) > 200 && drawcall == 0) {
            //  JS error
            AppBrandLogger.d("TTGameStuckDetector", "JS error may block the game.");
            reportStuck(StuckReason.JS_ERROR);
            return;
        }

        // After first paint, zeroDrawcallSeen remembers the previous tick; a second zero in a row
        // sends the event and clears firstPaintDone, so this check stays off until onFirstPaint is
        // called again.
        if (this.firstPaintDone) {
            if (this.zeroDrawcallSeen && drawcall == 0) {
                AppBrandLogger.d("TTGameStuckDetector", "drawcall0 twice");
                this.firstPaintDone = false;
                new EventBuilder("mp_continuous_zero_drawcall").send();
                return;
            }
            this.zeroDrawcallSeen = drawcall == 0;
        }
    }

    public StuckDetector(HeliumApp app) {
        this.app = app;
        this.jsErrorCount = new AtomicInteger(0);

        this.zeroDrawcallSeen = false;
        this.blockedFlag = false;
        this.firstPaintDone = false;
        this.paused = false;
    }

    public void onJsError() {
        this.jsErrorCount.getAndIncrement();
    }

    /**
     * 弹出对话框让用户点击继续，点击按钮后上报 mp_restart
     *
     * @param reason 卡死类型
     */
    public final void reportStuck(final StuckReason reason) {
        // Cancelling ends all further ticks, and because timer stays non-null, start() will not
        // schedule again.
        timer.cancel();
        AppbrandContext.mainHandler.post(
            new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread through the posted Runnable; a callback result of 1
                    // sends mp_restart with user_action "restart" and relaunches with the current
                    // app id and launch params, any other value sends it with "close".
                    Activity activity = AppbrandContext.getInst().getCurrentActivity();
                    MiniAppFacade.getInstance()
                        .u0(activity, null, null,
                            activity.getString(MiniAppResourceIds.microapp_g_game_stuck_msg),
                            true,
                            activity.getString(MiniAppResourceIds.microapp_g_game_stuck_continue),
                            null,
                            activity.getString(MiniAppResourceIds.microapp_g_game_stuck_restart),
                            null,
                            new d34.a<Integer>() {
                                @Override
                                public void onResult(Integer param) {
                                    int buttonIndex = param;
                                    if (buttonIndex == 1) {
                                        //  yes
                                        AppBrandLogger.d("TTGameStuckDetector", "yes");
                                        EventBuilder eventBuilder = new EventBuilder("mp_restart");

                                        eventBuilder.addParam("user_action","restart");
                                        eventBuilder.send();
                                        AppRestarter.restart(AppRuntime.getInstance().getAppInfo().appId, AppRuntime.getInstance().getLaunchParams());
                                    } else {
                                        //  no
                                        AppBrandLogger.d("TTGameStuckDetector", "no");
                                        EventBuilder eventBuilder = new EventBuilder("mp_restart");

                                        eventBuilder.addParam("user_action","close");
                                        eventBuilder.send();
                                    }
                                }
                            });

                    EventBuilder restartPopup = new EventBuilder("mp_restart_pop");
                    // The reason is sent as its ordinal, e.g. JS_ERROR as 1 and THREAD_BLOCK as 2,
                    // so reordering StuckReason changes the reported values.
                    restartPopup.addParam("stuck_reason", reason.ordinal());
                    restartPopup.send();
                }
            }
        );

    }

    /**
     * Resuming records the time for the 500 ms check in run() and clears blockedFlag, so a zero
     * timestamp seen before the pause does not count toward the two-in-a-row rule.
     */
    public void setPaused(boolean status) {
        this.paused = status;
        if (!this.paused) {
            this.lastResumeTime = System.currentTimeMillis();
            this.blockedFlag = false;
        }
    }

    public void onFirstPaint() {
        AppBrandLogger.d("TTGameStuckDetector", "setFirstPaint");
        this.firstPaintDone = true;
    }

    /**
     * The null check keeps repeated calls from scheduling this task twice, which Timer rejects;
     * the first run happens at once (delay 0), then every 5000 ms.
     */
    public void start() {
        if (this.timer == null) {
            app.openMonitor();

            this.timer = new Timer();
            this.timer.schedule(this, 0, 5000);
            AppBrandLogger.d("TTGameStuckDetector", "startDetect");

        }
    }

    public enum StuckReason {
        NONE,
        JS_ERROR,
        THREAD_BLOCK,
        GL_ERROR,
        DRAWCALL_0
    }
}
