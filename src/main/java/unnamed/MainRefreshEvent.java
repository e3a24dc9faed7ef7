package unnamed;

/**
 * EventBus event: a clean has finished; the home screens refresh their junk and task state.
 */
public class MainRefreshEvent {
}
