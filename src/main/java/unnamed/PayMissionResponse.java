package unnamed;

import com.google.gson.annotations.SerializedName;

/** Answer of a pay mission (a withdrawal). */
public class PayMissionResponse extends BaseResponse {
    @SerializedName("data")
    public Payment data;

    public static class Payment {
        /** Coins the withdrawal took. */
        @SerializedName("cost")
        public int cost;
        /** Balance after the withdrawal. */
        @SerializedName("coin")
        public int coin;
        @SerializedName("cash")
        public int cash;
    }
}
