package unnamed;

/** State of the running app that screens share. */
public class AppState {
    private static final AppState INSTANCE = new AppState();

    /** Set once the junk clean has opened its result. */
    public boolean resultShown = false;

    public static AppState getInstance() {
        return INSTANCE;
    }
}
