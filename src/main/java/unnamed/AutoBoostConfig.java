package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The auto-boost popup's remote config (RemoteConfig.getAutoBoostConfig, key
 * "auto_boost_configure"), times in milliseconds. Keys the default carries: "e" on (1) or off,
 * "d" how long after the first launch the first popup may come, "i" the least time between two
 * auto boosts, "mc" the most auto boosts a day. Keys only a remote config sets: "cd" the popup's
 * countdown, "fl" boost when the countdown ends even after the home key, "cb" keep the boost
 * page's close button from closing it while the boost runs.
 */
public class AutoBoostConfig {
    @SerializedName("e")
    public int enable;
    @SerializedName("d")
    public long firstDelayMillis;
    @SerializedName("i")
    public long intervalMillis;
    @SerializedName("mc")
    public int maxCountPerDay;
    @SerializedName("cd")
    public long countdownMillis;
    @SerializedName("fl")
    public boolean forceLaunch;
    @SerializedName("cb")
    public boolean closeBlockedWhileBoosting;

    public boolean isEnabled() {
        return enable == 1;
    }

    public long getCountdownMillis() {
        return countdownMillis;
    }

    public boolean isForceLaunch() {
        return forceLaunch;
    }

    public boolean isCloseBlockedWhileBoosting() {
        return closeBlockedWhileBoosting;
    }
}
