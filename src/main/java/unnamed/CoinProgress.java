package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Today's coin progress towards the daily withdrawal: the coins earned today and whether today's
 * withdrawal is done. Both reset when the day changes.
 */
public class CoinProgress {

    private static final String KEY_COIN_DAY = "coin_progress_day";
    private static final String KEY_COIN_TODAY = "coin_progress_today_coin";
    private static final String KEY_WITHDRAWN_DAY = "coin_progress_withdrawn_day";

    private static String today() {
        return DateUtils.format(DateUtils.DAY_PATTERN);
    }

    /** Coins earned today (claims and doubles). */
    public static int getTodayCoin() {
        SettingsStore store = SettingsStore.getInstance();
        if (!today().equals(store.getString(KEY_COIN_DAY, ""))) {
            return 0;
        }
        return store.getInt(KEY_COIN_TODAY, 0);
    }

    public static void addTodayCoin(int coin) {
        int total = getTodayCoin() + coin;
        SettingsStore.getInstance().saveString(KEY_COIN_DAY, today());
        SettingsStore.getInstance().saveInt(KEY_COIN_TODAY, total);
    }

    /** Records that today's withdrawal is done (taken now, or already taken today). */
    public static void markWithdrawn() {
        SettingsStore.getInstance().saveString(KEY_WITHDRAWN_DAY, today());
    }

    public static boolean hasWithdrawnToday() {
        return today().equals(SettingsStore.getInstance().getString(KEY_WITHDRAWN_DAY, ""));
    }

    /** Tells the coin screens to redraw their balance and progress. */
    public static void refresh() {
        EventBus.getDefault().post(new CoinUpdateEvent());
    }
}
