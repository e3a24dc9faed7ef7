package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Per-channel version numbers, e.g. the store version of each market ("shop_version").
 */
public class ShopVersionConfig {

    @SerializedName("market_version")
    public List<ShopVersionItem> items;

    public static class ShopVersionItem {
        @SerializedName("channel")
        public String channel;
        @SerializedName("version")
        public int value;
    }
}
