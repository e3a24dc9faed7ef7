package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torsavio.security.clean.ui.applock.gui.LockDeleteSelfPasswordAct;
import com.torsavio.security.clean.ui.applock.gui.LockMasterAct;

/**
 * The home presenter: the entry grid from the main-entries config, a refresh that has the screens
 * redraw their coins and junk size (CoinUpdateEvent), the clean action and its animation, and the
 * app lock (its pattern screen, or the unlock screen once a pattern is set).
 */
public class HomeCoinPresenter implements HomePresenter {

    public final Context context;
    public HomeView view;

    public HomeCoinPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(HomeView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void init() {
    }

    @Override
    public void refresh() {
        if (view != null) {
            view.onDataRefreshed();
        }
        CoinProgress.refresh();
    }

    @Override
    public void resume() {
        refresh();
    }

    @Override
    public void loadEntries() {
        EntryConfig config = new MainEntryDataManager().getMainEntry();
        if (view != null && config != null) {
            view.setMainEntries(config);
        }
    }

    @Override
    public void startJunkClean() {
        if (view != null) {
            view.openJunkClean();
        }
    }

    @Override
    public void startCleanAnimation() {
        if (view != null) {
            view.playCleanAnimation();
        }
    }

    /** The same screens as the main screen's "Applock" route. */
    @Override
    public void openAppLock(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent;
        if (SettingsStore.getInstance().getBoolean("is_lock", true)) {
            intent = new Intent(activity, LockMasterAct.class);
        } else {
            intent = new Intent(activity, LockDeleteSelfPasswordAct.class);
            intent.putExtra("lock_package_name", activity.getPackageName());
            intent.putExtra("lock_from", "lock_from_lock_main_activity");
        }
        activity.startActivity(intent);
    }

    @Override
    public void release() {
        view = null;
    }

    @Override
    public void destroy() {
        view = null;
    }
}
