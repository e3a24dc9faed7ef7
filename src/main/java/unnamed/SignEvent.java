package unnamed;

/**
 * EventBus event: a daily sign-in was made; the home screens refresh the sign-in count.
 */
public class SignEvent {
}
