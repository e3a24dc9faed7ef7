package unnamed;

import android.app.Activity;

/** The home screen's presenter: it loads the screen's data and runs its actions. */
public interface HomePresenter {

    void attachView(HomeView view);

    void detachView();

    void init();

    void refresh();

    void resume();

    void loadEntries();

    void startJunkClean();

    void startCleanAnimation();

    void openAppLock(Activity activity);

    void release();

    void destroy();
}
