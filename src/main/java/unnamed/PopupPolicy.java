package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Policy for an out-of-app popup: on/off, the most shows, and the gaps in seconds since the last
 * show and since the user was last active.
 */
public class PopupPolicy {

    @SerializedName("enable")
    public boolean enable;
    @SerializedName("max_pop")
    public int maxPop;
    @SerializedName("interval")
    public int interval;
    @SerializedName("active_interval")
    public int activeInterval;
}
