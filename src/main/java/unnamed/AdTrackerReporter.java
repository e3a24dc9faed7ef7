/*
 * Singleton that sends analytics events to three trackers (ScreenEventTracker, SdkEventTracker and
 * DataEventTracker) and turns ad lifecycle callbacks from TorneRelAdsTracker into such events.
 * registerSdks must run first: it initializes the SDK and data trackers with the application
 * context and then hooks trackerListener into the ads tracker. Every public report method first
 * checks ConfigManager's report flag and does nothing when it is off. Ad callbacks go through
 * sendEventInternal instead, which skips that check and reaches only the screen and SDK trackers.
 * An ad impression can also fire a one-time retention event, guarded by a flag in SettingsStore.
 */
package unnamed;

import android.app.Activity;

import com.torsavio.security.clean.SecurityApp;
import com.tornerel.ads.core.api.tracker.SimpleTrackerListener;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.TrackerInfo;

import java.util.HashMap;
import java.util.Map;

public class AdTrackerReporter {

    /**
     * Each callback returns early on null info, then copies five TrackerInfo fields into a string
     * map through String.valueOf, so a null object field arrives as the text "null". Request,
     * load, call-show, shown, click and reward map to w_ad_request, w_ad_fill, w_ad_show,
     * w_ad_imp, w_ad_click and w_ad_reward.
     */
    public SimpleTrackerListener trackerListener = new SimpleTrackerListener() {
        @Override
        public void onAdRequest(TrackerInfo info) {
            //请求广告
            if (info == null) return;
            Map<String, String> params = new HashMap<>();
            params.put("ecpm", String.valueOf(info.geteCPM()));
            params.put("type", String.valueOf(info.getAdType()));
            params.put("netid", String.valueOf(info.getNetworkId()));
            params.put("unitid", String.valueOf(info.getAdUnitId()));
            params.put("unitname", String.valueOf(info.getAdUnitName()));

            sendEventInternal("w_ad_request", params);
        }

        @Override
        public void onAdLoaded(TrackerInfo info) {
            //加载广告
            if (info == null) return;
            Map<String, String> params = new HashMap<>();
            params.put("ecpm", String.valueOf(info.geteCPM()));
            params.put("type", String.valueOf(info.getAdType()));
            params.put("netid", String.valueOf(info.getNetworkId()));
            params.put("unitid", String.valueOf(info.getAdUnitId()));
            params.put("unitname", String.valueOf(info.getAdUnitName()));

            sendEventInternal("w_ad_fill", params);
        }

        @Override
        public void onAdCallShow(TrackerInfo info) {
            if (info == null) return;
            Map<String, String> params = new HashMap<>();
            params.put("ecpm", String.valueOf(info.geteCPM()));
            params.put("type", String.valueOf(info.getAdType()));
            params.put("netid", String.valueOf(info.getNetworkId()));
            params.put("unitid", String.valueOf(info.getAdUnitId()));
            params.put("unitname", String.valueOf(info.getAdUnitName()));

            sendEventInternal("w_ad_show", params);
        }

        @Override
        public void onAdShown(TrackerInfo info) {
            //展示广告
            if (info == null) return;
            Map<String, String> params = new HashMap<>();
            params.put("ecpm", String.valueOf(info.geteCPM()));
            params.put("type", String.valueOf(info.getAdType()));
            params.put("netid", String.valueOf(info.getNetworkId()));
            params.put("unitid", String.valueOf(info.getAdUnitId()));
            params.put("unitname", String.valueOf(info.getAdUnitName()));

            sendEventInternal("w_ad_imp", params);
            // Only impressions feed the retention check, and they pass the same parameter map
            // along to it.
            reportRetentionInternal(params);
        }

        @Override
        public void onAdClicked(TrackerInfo info) {
            //广告被点击
            if (info == null) return;
            Map<String, String> params = new HashMap<>();
            params.put("ecpm", String.valueOf(info.geteCPM()));
            params.put("type", String.valueOf(info.getAdType()));
            params.put("netid", String.valueOf(info.getNetworkId()));
            params.put("unitid", String.valueOf(info.getAdUnitId()));
            params.put("unitname", String.valueOf(info.getAdUnitName()));

            sendEventInternal("w_ad_click", params);
        }

        @Override
        public void onRewarded(TrackerInfo info) {
            //激励广告奖励用户
            if (info == null) return;
            Map<String, String> params = new HashMap<>();
            params.put("ecpm", String.valueOf(info.geteCPM()));
            params.put("type", String.valueOf(info.getAdType()));
            params.put("netid", String.valueOf(info.getNetworkId()));
            params.put("unitid", String.valueOf(info.getAdUnitId()));
            params.put("unitname", String.valueOf(info.getAdUnitName()));

            sendEventInternal("w_ad_reward", params);
        }

        @Override
        public void onAdClosed(TrackerInfo info) {
            if (info == null) return;
            Map<String, String> params = new HashMap<>();
            params.put("ecpm", String.valueOf(info.geteCPM()));
            params.put("type", String.valueOf(info.getAdType()));
            params.put("netid", String.valueOf(info.getNetworkId()));
            params.put("unitid", String.valueOf(info.getAdUnitId()));
            params.put("unitname", String.valueOf(info.getAdUnitName()));
        }
    };

    /**
     * Volatile, so a thread taking the unsynchronized fast path in getInstance sees a fully
     * constructed object that another thread published in initInstance.
     */
    public static volatile AdTrackerReporter instance;

    /**
     * Double-checked creation: the unlocked null test avoids taking the lock once the instance
     * exists, and the recheck inside the synchronized initInstance ensures two racing threads
     * still build only one instance.
     */
    public static AdTrackerReporter getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new AdTrackerReporter();
        }
    }

    /**
     * The trackers are initialized before the listener is registered, so ad callbacks that arrive
     * right after registration find the SDK tracker ready.
     */
    public void registerSdks() {
        SdkEventTracker.init(SecurityApp.getInstance().getApplicationContext());
        DataEventTracker.init(SecurityApp.getInstance().getApplicationContext());
        registerAdTrackerListener();
    }

    public void reportActivityStart(final Activity activity) {
        if (!ConfigManager.getInstance(SecurityApp.getInstance()).isReportEnabled()) {
            return;
        }
        ScreenEventTracker.onActivityStart(activity);
    }

    public void reportActivityStop(final Activity activity) {
        if (!ConfigManager.getInstance(SecurityApp.getInstance()).isReportEnabled()) {
            return;
        }
        ScreenEventTracker.onActivityStop(activity);
    }

    public void reportEvent(String event) {
        if (!ConfigManager.getInstance(SecurityApp.getInstance()).isReportEnabled()) {
            return;
        }
        // The trackers are called in turn inside one try, so an exception from the screen tracker
        // skips the SDK and data trackers; the exception is printed, not rethrown. The data
        // tracker receives null params.
        try {
            ScreenEventTracker.logEvent(SecurityApp.getInstance().getApplicationContext(), event);
            SdkEventTracker.logEvent(SecurityApp.getInstance().getApplicationContext(), event);
            DataEventTracker.logEventWithParams(SecurityApp.getInstance().getApplicationContext(), event, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportEventWithEntry(String event, String entryPoint) {
        // Delegates with preEn set to null.
        reportEventWithEntryPoint(event, null, entryPoint);
    }

    public void reportEventWithEntryPoint(String event, String preEn, String entryPoint) {
        if (!ConfigManager.getInstance(SecurityApp.getInstance()).isReportEnabled()) {
            return;
        }
        // The map holds just the entry_point key. The screen tracker gets entryPoint as a plain
        // string and the other two get the map. No try here, so a tracker exception reaches the
        // caller.
        Map<String, String> params = new HashMap<>();
        params.put("entry_point", entryPoint);
        ScreenEventTracker.logEntryEvent(SecurityApp.getInstance().getApplicationContext(), event, entryPoint);
        SdkEventTracker.logEventWithParams(SecurityApp.getInstance().getApplicationContext(), event, params);
        DataEventTracker.logEventWithParams(SecurityApp.getInstance().getApplicationContext(), event, params);
    }

    public void reportEventMap(String event, Map<String, String> params) {
        if (!ConfigManager.getInstance(SecurityApp.getInstance()).isReportEnabled()) {
            return;
        }
        try {
            ScreenEventTracker.logEventWithParams(SecurityApp.getInstance().getApplicationContext(), event, params);
            SdkEventTracker.logEventWithParams(SecurityApp.getInstance().getApplicationContext(), event, params);
            DataEventTracker.logEventWithParams(SecurityApp.getInstance().getApplicationContext(), event, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportEventPairs(String event, String... nameValuePairs) {
        if (!ConfigManager.getInstance(SecurityApp.getInstance()).isReportEnabled()) {
            return;
        }
        // Fewer than two varargs reports nothing. An odd count drops the trailing value: five
        // arguments give two pairs from indices 0–3. A repeated name keeps its last value.
        if (nameValuePairs != null && nameValuePairs.length >= 2) {
            final HashMap<String, String> params = new HashMap<>();
            for (int searchIndex = 0; searchIndex < nameValuePairs.length / 2; ++searchIndex) {
                params.put(nameValuePairs[searchIndex * 2], nameValuePairs[searchIndex * 2 + 1]);
            }

            reportEventMap(event, params);
        }
    }

    /**
     * Used by the ad listener. It skips the report-enabled check and the data tracker, and it
     * catches and prints any tracker exception.
     */
    public final void sendEventInternal(String event, Map<String, String> params) {
        try {
            ScreenEventTracker.logEventWithParams(SecurityApp.getInstance().getApplicationContext(), event, params);
            SdkEventTracker.logEventWithParams(SecurityApp.getInstance().getApplicationContext(), event, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reports an impression once, on the day after the first launch
    public final void reportRetentionInternal(Map<String, String> params) {
        // Fires only when DateUtils.diffDays(today, first-launch time) is exactly 1. After it
        // fires, the saved flag stops any later impression from reporting again. The flag is saved
        // even when reportEventMap returns early because reporting is disabled.
        String strStartTime = SettingsStore.getInstance().getString("sp_first_launched_time", "");
        String strToday = DateUtils.now();
        if (!SettingsStore.getInstance().getBoolean("s_retention_imp", false)) {
            int diffDay = DateUtils.diffDays(strToday, strStartTime);
            if (diffDay == 1) {
                reportEventMap("s_retention_imp", params);
                SettingsStore.getInstance().saveBoolean("s_retention_imp", true);
            }
        }
    }

    /**
     * Unregisters the same listener object before registering it again, so repeated calls do not
     * stack registrations. Exceptions from either call are swallowed silently.
     */
    public final void registerAdTrackerListener() {
        try {
            TorneRelAdsTracker.getInstance().unRegisterListener(trackerListener);
        } catch (Exception e) {
        }
        try {
            TorneRelAdsTracker.getInstance().registerListener(trackerListener);
        } catch (Exception e) {
        }
    }
}
