package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Listener of the main screen's mixed full-screen ad: once it closes the next one is loaded.
 */
public class MixAdShowListener extends ActivityLauncher.AdCloseCallback {
    private final WeakReference<Activity> activityRef;

    public MixAdShowListener(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onAdShown() {
        AdTrackerReporter.getInstance().reportEvent("mix_fullscreen_ad_show");
    }

    @Override
    public void onAdClosed() {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            ActivityLauncher.loadAd(activity, Constants2.UuidConstants.getUuid7(), null);
        }
    }
}
