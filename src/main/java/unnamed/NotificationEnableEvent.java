package unnamed;

/**
 * EventBus event: the permanent-notification setting changed; the keep-alive service shows or removes it.
 */
public class NotificationEnableEvent {
}
