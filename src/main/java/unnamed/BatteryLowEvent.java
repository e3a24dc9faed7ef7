package unnamed;

/**
 * EventBus event: the system reported the battery low.
 */
public class BatteryLowEvent {
}
