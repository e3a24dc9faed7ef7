package unnamed;

/**
 * EventBus event: the coin balance or the coin-earning state changed; the home screens refresh their coin views.
 */
public class CoinUpdateEvent {
}
