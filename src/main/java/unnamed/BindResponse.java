package unnamed;

import com.google.gson.annotations.SerializedName;

/** Answer of an account binding: the account with its WeChat id. */
public class BindResponse extends BaseResponse {
    @SerializedName("data")
    public UserInfo data;
}
