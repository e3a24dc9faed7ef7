package com.torsavio.security.clean.earnmoney.modle.config;

import java.util.List;

/**
 * The coin rules (Gson bean): coins per sign-in day, rewards and daily limits of each earn job,
 * and the coin tasks. Parsed from remote config, or from the bundled default.
 */
public class CoinRulePolicy {

    public List<Integer> signCoins;
    public int signBonus;
    public int dailySignLimit;
    public int cleanRewardCoin;
    public int maxOneCleanTimes;
    public int rewardCoins;
    public int maxRewardCoinTimes;
    public int wifiRewardCoin;
    public int maxWifiCoinTimes;
    public int bitSpinnerCoin;
    public int greatSpinnerCoin;
    public int bitSpinnerTimes;
    public int greatSpinnerTimes;
    public int spinMaxTimes;
    public int bitScratchCoin;
    public int greatScratchCoin;
    public int bitScratchTimes;
    public int greatScratchTimes;
    public int scratchLimit;
    public int bitAwardCoin;
    public int greatAwardCoin;
    public List<TaskItem> tasks;

    /** One coin task: its key (claims and counters), the page it opens, texts, reward and limit. */
    public static class TaskItem {
        public String key;
        public String taskKey;
        public String title;
        public String desc;
        public int coinReward;
        public int limit;
        public int times;
    }
}
