package unnamed;

/** What a double request gave: data.coin is the coins the double added. */
public class DoubleRewardResponse {
    public Data data;

    public static class Data {
        public int coin;
    }
}
