package unnamed;

/**
 * EventBus event: the trickle-charge time changed; the charging lock screen may update.
 */
public class UpdateTrickleTimeEvent {
}
