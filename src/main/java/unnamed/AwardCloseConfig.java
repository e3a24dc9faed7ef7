package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Award dialog close-button config ("award_close_fake_version"): a percentage rate and the
 * version names it does not apply to.
 */
public class AwardCloseConfig {

    @SerializedName("rate")
    public int rate;
    @SerializedName("close_version")
    public String closeVersion;
}
