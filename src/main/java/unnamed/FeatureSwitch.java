package unnamed;

import android.content.Context;

/**
 * Coin features that follow the user's earnings and the remote switches: the daily ¥0.3 withdrawal
 * offer ("withdrawn_3_daily_benefit") and the turntable count the rewards SDK reports.
 */
public class FeatureSwitch {

    public static FeatureSwitch instance;

    public static synchronized FeatureSwitch getInstance() {
        if (instance == null) {
            instance = new FeatureSwitch();
        }
        return instance;
    }

    /** Counts coins the server just granted towards today's progress. */
    public void onCoinEarned(Context context, int coin) {
        CoinProgress.addTodayCoin(coin);
    }

    /** Whether the daily ¥0.3 withdrawal is offered (remote "withdrawn_3_daily_benefit"). */
    public boolean isEnabled() {
        return RemoteConfig.isWithdrawDailyBenefitEnabled();
    }

    /**
     * The rewards SDK reports how many turntable spins the user has used today; the turntable
     * counts the larger of that and its own count.
     */
    public void updateTurntable(Context context, int usedTimes) {
        SettingsStore store = SettingsStore.getInstance();
        String today = DateUtils.format(DateUtils.DAY_PATTERN);
        if (!today.equals(store.getString("sp_lottery_turntable_date", ""))) {
            store.saveString("sp_lottery_turntable_date", today);
            store.saveInt("sp_lottery_turntable_used_times", 0);
        }
        if (usedTimes > store.getInt("sp_lottery_turntable_used_times", 0)) {
            store.saveInt("sp_lottery_turntable_used_times", usedTimes);
        }
    }
}
