package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Uninstall popup switch ("open_uninstall_config"): is_open 1 turns it on; times is the most
 * shows.
 */
public class UninstallConfig {

    @SerializedName("is_open")
    public int isOpen;
    @SerializedName("times")
    public int times;
}
