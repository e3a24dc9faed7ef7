package unnamed;

/**
 * EventBus event: the main screen should open its Me tab.
 */
public class OpenMeTabEvent {
}
