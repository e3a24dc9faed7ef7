package unnamed;

/**
 * EventBus event: a setting changed; the keep-alive service rebuilds its notification.
 */
public class ConfigChangedEvent {
}
