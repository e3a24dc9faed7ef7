package unnamed;

import com.google.gson.annotations.SerializedName;

/** Answer of the coin info request: the account with its current balance. */
public class CoinInfoResponse extends BaseResponse {
    @SerializedName("data")
    public UserInfo data;
}
