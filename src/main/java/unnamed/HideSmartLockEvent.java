package unnamed;

/**
 * EventBus event: the charger was unplugged; the charging lock screen closes.
 */
public class HideSmartLockEvent {
}
