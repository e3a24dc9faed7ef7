package unnamed;

/**
 * A screen that can show a loading dialog while a request runs: the app's activities
 * (_BaseActivity) and fragments (BaseFragment).
 */
public interface LoadingDialog {
    void displayLoadingDialog(String message);

    void dismissLoadingDialog();
}
