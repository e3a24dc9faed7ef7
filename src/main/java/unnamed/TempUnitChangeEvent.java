package unnamed;

/**
 * EventBus event: the temperature unit setting changed; the keep-alive service rebuilds its notification.
 */
public class TempUnitChangeEvent {
}
