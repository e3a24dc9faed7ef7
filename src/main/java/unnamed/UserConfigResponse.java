package unnamed;

import com.google.gson.annotations.SerializedName;

/** Answer of a user config read: the stored value of the key, null when none is stored. */
public class UserConfigResponse extends BaseResponse {
    @SerializedName("data")
    public Config data;

    public static class Config {
        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public String value;
    }
}
