package unnamed;

import com.google.gson.annotations.SerializedName;

/** Answer of a task claim. */
public class SubmitTaskResponse extends BaseResponse {
    @SerializedName("data")
    public Reward data;

    public static class Reward {
        /** Coins this claim added. */
        @SerializedName("bonus")
        public int bonus;
        /** Balance after the claim. */
        @SerializedName("coin")
        public int coin;
        @SerializedName("cash")
        public int cash;
        /** The claim, which a double request names. */
        @SerializedName("record")
        public Record record;
    }

    public static class Record {
        @SerializedName("record_id")
        public String recordId;
        @SerializedName("open_time")
        public String openTime;
    }
}
