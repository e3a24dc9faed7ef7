package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Withdraw condition ("withdrawn_condition"): below minVersionCode the user is sent to upgradeUrl
 * before withdrawing.
 */
public class WithdrawnConfig {

    @SerializedName("min_version_code")
    public int minVersionCode;
    @SerializedName("upgrade_url")
    public String upgradeUrl;

    @Override
    public String toString() {
        return "WithdrawnConfig{minVersionCode=" + minVersionCode + ", upgradeUrl=" + upgradeUrl + "}";
    }
}
