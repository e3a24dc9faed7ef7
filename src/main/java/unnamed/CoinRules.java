package unnamed;

import com.torsavio.security.clean.earnmoney.modle.config.CoinRulePolicy;

import java.util.ArrayList;
import java.util.List;

/**
 * The coin rules the earn screens follow: the remote coin rule set, or the bundled default when
 * remote config has none.
 */
public class CoinRules {

    private static CoinRulePolicy getPolicy() {
        CoinRulePolicy policy = RemoteConfig.getCoinRuleSetPolicy();
        if (policy == null) {
            policy = RemoteConfig.getDefaultCoinRule();
        }
        return policy != null ? policy : new CoinRulePolicy();
    }

    /**
     * Coins of the given sign-in day of the streak (0 is the first day). A streak longer than the
     * list keeps the last day's coins.
     */
    public static int getSignCoinsForDays(int days) {
        List<Integer> coins = getPolicy().signCoins;
        if (coins == null || coins.isEmpty()) {
            return 0;
        }
        int index = Math.max(0, Math.min(days, coins.size() - 1));
        return coins.get(index);
    }

    public static int getSignBonus() {
        return getPolicy().signBonus;
    }

    /** Sign-ins allowed per day. */
    public static int getDailySignLimit() {
        return getPolicy().dailySignLimit;
    }

    public static int getCleanRewardCoin() {
        return getPolicy().cleanRewardCoin;
    }

    public static int getMaxOneCleanTimes() {
        return getPolicy().maxOneCleanTimes;
    }

    /** Coins of the traffic page's reward button. */
    public static int getRewardCoins() {
        return getPolicy().rewardCoins;
    }

    /** Claims of the traffic page's reward allowed per day. */
    public static int getMaxRewardCoinTimes() {
        return getPolicy().maxRewardCoinTimes;
    }

    /** Coins of the Wi-Fi check reward. */
    public static int getRewardSource() {
        return getPolicy().wifiRewardCoin;
    }

    public static int getMaxWifiCoinTimes() {
        return getPolicy().maxWifiCoinTimes;
    }

    public static int getSpinnerCoin(boolean isBit) {
        CoinRulePolicy policy = getPolicy();
        return isBit ? policy.bitSpinnerCoin : policy.greatSpinnerCoin;
    }

    public static int getBitSpinnerTimes() {
        return getPolicy().bitSpinnerTimes;
    }

    public static int getGreatSpinnerTimes() {
        return getPolicy().greatSpinnerTimes;
    }

    public static int getSpinMaxTimes() {
        return getPolicy().spinMaxTimes;
    }

    public static int getScratchCoin(boolean isBit) {
        CoinRulePolicy policy = getPolicy();
        return isBit ? policy.bitScratchCoin : policy.greatScratchCoin;
    }

    public static int getBitScratchTimes() {
        return getPolicy().bitScratchTimes;
    }

    public static int getGreatScratchTimes() {
        return getPolicy().greatScratchTimes;
    }

    public static int getScratchLimit() {
        return getPolicy().scratchLimit;
    }

    public static int getAwardCoin(boolean isBit) {
        CoinRulePolicy policy = getPolicy();
        return isBit ? policy.bitAwardCoin : policy.greatAwardCoin;
    }

    /** The coin tasks, an empty list when the rules have none. */
    public static List<CoinRulePolicy.TaskItem> getTaskPolicies() {
        List<CoinRulePolicy.TaskItem> tasks = getPolicy().tasks;
        return tasks != null ? tasks : new ArrayList<>();
    }
}
