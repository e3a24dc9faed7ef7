package unnamed;

/**
 * EventBus event: the network state changed; the Wi-Fi list reloads.
 */
public class NetworkStatusEvent {
}
