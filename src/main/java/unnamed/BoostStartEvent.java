package unnamed;

/**
 * EventBus event: the boost screen should switch to its boost step.
 */
public class BoostStartEvent {
}
