package unnamed;

import com.google.gson.annotations.SerializedName;

/** Answer of the visitor login: the account, new or the device's existing one. */
public class LoginResponse extends BaseResponse {
    @SerializedName("data")
    public UserInfo data;
}
