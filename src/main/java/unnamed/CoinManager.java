package unnamed;

import android.text.TextUtils;

/**
 * The logged-in coin account, kept in the preferences as JSON so it outlives the process. Every
 * read parses the stored copy, so a change made anywhere is seen at once.
 */
public class CoinManager {

    private static final String KEY_USER = "coin_user_info";

    public static UserInfo getUser() {
        String json = SettingsStore.getInstance().getString(KEY_USER, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonParser2.fromJson(json, UserInfo.class);
        } catch (Exception e) {
            Logger2.error("turbo", "stored user unreadable : " + e);
            return null;
        }
    }

    public static void saveUser(UserInfo user) {
        SettingsStore.getInstance().saveString(KEY_USER, user == null ? null : JsonParser2.toJson(user));
    }

    /** Forgets the account (after a logout). */
    public static void clear() {
        saveUser(null);
    }

    public static String getUserId() {
        UserInfo user = getUser();
        return user == null ? null : user.userId;
    }

    /** Coin balance of the stored account, 0 without one. */
    public static int getCoins() {
        UserInfo user = getUser();
        return user == null ? 0 : user.coins;
    }

    /** Takes the balance the server reported after a claim, double or withdrawal. */
    public static void update(int coin, int cash) {
        UserInfo user = getUser();
        if (user == null) {
            return;
        }
        user.coins = coin;
        user.cash = cash;
        saveUser(user);
    }
}
