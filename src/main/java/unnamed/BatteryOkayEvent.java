package unnamed;

/**
 * EventBus event: the system reported the battery okay again after low.
 */
public class BatteryOkayEvent {
}
