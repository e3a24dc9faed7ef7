package unnamed;

/**
 * A tap on an app of the app manager's list.
 */
public interface AppInfoCallback {
    void onClick(AppInfo appInfo);
}
