package unnamed;

/**
 * EventBus event: a dialog over the common dialog screen has closed.
 */
public class DialogCloseEvent {
}
