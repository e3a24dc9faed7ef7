package unnamed;

import com.google.gson.annotations.SerializedName;

/** Answer of a double request on an earlier claim. */
public class DoubleTaskResponse extends BaseResponse {
    @SerializedName("data")
    public Reward data;

    public static class Reward {
        /** Coins the double added. */
        @SerializedName("bonus")
        public int bonus;
        /** Balance after the double. */
        @SerializedName("coin")
        public int coin;
        @SerializedName("cash")
        public int cash;
    }
}
