package unnamed;

/**
 * What the home presenter tells its home screen (HomeFragment, HomeCoinFragment). Each screen
 * overrides the calls it shows; the others do nothing.
 */
public interface HomeView {

    default void setMainEntries(EntryConfig entryConfig) {
    }

    default void updateJunkSize(long size) {
    }

    default void onJunkSizeChanged(long junkSize) {
    }

    default void onJunkTimeUpdate(long junkSize) {
    }

    default void onCountdownTick(long junkSize) {
    }

    default void showCleanPrompt() {
    }

    default void openJunkClean() {
    }

    default void onCleanClicked() {
    }

    default void playCleanAnimation() {
    }

    default void onDataRefreshed() {
    }

    default void onDataCleared() {
    }

    default void onTaskChanged(EntryConfig config) {
    }
}
