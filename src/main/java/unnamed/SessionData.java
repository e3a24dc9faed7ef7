package unnamed;

/** Session facts shown on the earn About page. */
public class SessionData {
    /** The coin account's id, "" before the first login. */
    public static String getSsid() {
        String userId = CoinManager.getUserId();
        return userId == null ? "" : userId;
    }
}
