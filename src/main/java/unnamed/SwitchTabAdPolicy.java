package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Remote policy of the full-screen ad shown when the user switches tabs on the main screen
 * ("switch_tab_show_mix_policy"): on or off, how many times a day, the chance of loading one that
 * is not ready yet, and whether it waits delay ms (and is dropped if the user touches the screen
 * meanwhile) or shows at once.
 */
public class SwitchTabAdPolicy {
    @SerializedName("is_open")
    public int isOpen;
    @SerializedName("times")
    public int times;
    @SerializedName("rate")
    public int rate;
    @SerializedName("delay")
    public int delay;
    @SerializedName("delay_show")
    public boolean delayShow;
}
