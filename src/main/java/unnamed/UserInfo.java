package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The coin account as the backend returns it (login, bind, coin info) and as CoinManager keeps it.
 * wechatId stays null until the account is bound to WeChat.
 */
public class UserInfo {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar_url")
    public String avatarUrl;
    @SerializedName("wechat_id")
    public String wechatId;
    /** Coin balance; 10000 coins are one yuan. */
    @SerializedName("coin")
    public int coins;
    /** The balance's cash value in fen (coin / 100). */
    @SerializedName("cash")
    public int cash;
    /** "1" when the login created the account. */
    @SerializedName("new_user")
    public String newUserMark;
}
