package unnamed;

/** The double result as the idiom game receives it; the same as DoubleRewardResponse. */
public class DoubleCoinResponse extends DoubleRewardResponse {
}
