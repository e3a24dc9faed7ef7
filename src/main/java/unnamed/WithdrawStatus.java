package unnamed;

/** Whether today's withdrawal is done. */
public class WithdrawStatus {
    public static boolean hasWithdrawn() {
        return CoinProgress.hasWithdrawnToday();
    }
}
