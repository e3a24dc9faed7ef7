package unnamed;

/**
 * The app manager's selection changed: the uninstall button follows it.
 */
public interface UninstallButtonListener {
    void updateUninstallButton();
}
