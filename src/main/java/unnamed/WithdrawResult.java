package unnamed;

/** A withdrawal that went through: the coins it took and the balance left. */
public class WithdrawResult {
    public int cost;
    public int coin;
}
