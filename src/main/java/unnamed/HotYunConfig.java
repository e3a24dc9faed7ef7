package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * "hot_yun" flag; it counts only for the build whose version code equals versionCode.
 */
public class HotYunConfig {

    @SerializedName("version_code")
    public int versionCode;
    @SerializedName("enable")
    public boolean enabled;
}
