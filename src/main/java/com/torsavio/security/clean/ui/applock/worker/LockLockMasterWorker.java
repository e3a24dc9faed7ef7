package com.torsavio.security.clean.ui.applock.worker;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import com.torsavio.security.clean.ui.applock.gui.LockDeleteSelfPasswordAct;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.AppLockConfig;
import unnamed.CommLockInfoManager;
import unnamed.Logger2;
import unnamed.SettingsStore;

/**
 * One app-lock check, which StayService runs about every 3 s while "app_lock_state" is on: it finds
 * the app in front from the usage events and, when that app is locked, opens the unlock screen for
 * it. An app unlocked there stays unlocked while it is in front; once the user leaves it, it locks
 * again after the auto re-lock delay (AppLockConfig), or at once when that delay is off. The app's
 * own screens never count as leaving.
 */
public class LockLockMasterWorker implements Runnable {

    public static final String WORK_NAME = LockLockMasterWorker.class.getName();
    public static final String LOCK_FROM_WORKER = "lock_from_worker";

    private static final String TAG = "LockLockMasterWorker";
    /** How far back the first check looks for the app in front. */
    private static final long LOOK_BACK_MILLIS = 60 * 60 * 1000L;
    /** An unlocked app in front: its pass lasts until it is left. */
    private static final long WHILE_IN_FRONT = Long.MAX_VALUE;

    private static String foregroundPackage;
    /** When the app in front came there. */
    private static long foregroundSince;
    private static long lastQueryTime;
    /** Unlocked apps: until when each stays unlocked. */
    private static final Map<String, Long> passes = new HashMap<>();

    private final Context context;

    public LockLockMasterWorker(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Called by the unlock screen when the right pattern was drawn for this app. */
    public static synchronized void onAppUnlocked(String packageName) {
        passes.put(packageName, WHILE_IN_FRONT);
    }

    @Override
    public void run() {
        if (!SettingsStore.getInstance().getBoolean("app_lock_state", false)) {
            return;
        }
        String locked = findLockedAppInFront(context, System.currentTimeMillis());
        if (locked == null) {
            return;
        }
        Logger2.d(TAG, "locked app in front : " + locked);
        Intent intent = new Intent(context, LockDeleteSelfPasswordAct.class);
        intent.putExtra("lock_package_name", locked);
        intent.putExtra("lock_from", LOCK_FROM_WORKER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Goes through the apps that came to the front since the last check (usage events), starting
     * the re-lock delay of each unlocked app the user left, and returns the app now in front if it
     * has to be unlocked, else null.
     */
    private static synchronized String findLockedAppInFront(Context context, long now) {
        String ownPackage = context.getPackageName();
        long delay = AppLockConfig.isLockAutoScreenTime() ? AppLockConfig.getLockApartMilliseconds() : 0L;
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long begin = lastQueryTime;
        if (begin <= 0 || begin > now) {
            // first check, or the clock was set back
            begin = now - LOOK_BACK_MILLIS;
        }
        UsageEvents events = usm == null ? null : usm.queryEvents(begin, now);
        if (events != null) {
            UsageEvents.Event event = new UsageEvents.Event();
            while (events.hasNextEvent()) {
                events.getNextEvent(event);
                if (event.getEventType() != UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    continue;
                }
                if (!event.getPackageName().equals(ownPackage)) {
                    for (Map.Entry<String, Long> pass : passes.entrySet()) {
                        if (pass.getValue() == WHILE_IN_FRONT && !pass.getKey().equals(event.getPackageName())) {
                            pass.setValue(event.getTimeStamp() + delay);
                        }
                    }
                }
                foregroundPackage = event.getPackageName();
                foregroundSince = event.getTimeStamp();
            }
        }
        lastQueryTime = now;

        String top = foregroundPackage;
        if (top == null || top.equals(ownPackage)) {
            return null;
        }
        Long pass = passes.get(top);
        boolean unlocked = pass != null && (pass == WHILE_IN_FRONT || foregroundSince < pass);
        if (unlocked) {
            // back within the delay: unlocked again until it is left
            passes.put(top, WHILE_IN_FRONT);
        }
        for (Iterator<Map.Entry<String, Long>> it = passes.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getValue() <= now) {
                it.remove();
            }
        }
        return !unlocked && CommLockInfoManager.getInstance().isLocked(top) ? top : null;
    }
}
