package unnamed;

/**
 * The app manager's list has loaded its apps.
 */
public interface LoadFinishListener {
    void onLoadFinish();
}
