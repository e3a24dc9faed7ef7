package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.torsavio.security.clean.act.ExitingActivity;

/**
 * What happens when the user leaves a result or promo page without taking its offer: the exit
 * interstitial (uuid11) shows, through ExitingActivity, when one is ready; otherwise nothing.
 */
public class ExitHandler {

    private static ExitHandler instance;

    public static synchronized ExitHandler getInstance() {
        if (instance == null) {
            instance = new ExitHandler();
        }
        return instance;
    }

    public void onExit(Activity activity) {
        if (activity == null) {
            return;
        }
        if (ActivityLauncher.canShowAd(activity, Constants2.UuidConstants.getUuid11())) {
            activity.startActivity(new Intent(activity, ExitingActivity.class));
        }
    }
}
