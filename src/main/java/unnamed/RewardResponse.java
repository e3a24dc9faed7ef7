package unnamed;

/**
 * What a coin claim gave, as the screens read it: data.coin is the coins the claim added, and
 * data.record names the claim for a later double request.
 */
public class RewardResponse {
    public Data data;

    public static class Data {
        public int coin;
        public SubmitTaskResponse.Record record;
    }
}
