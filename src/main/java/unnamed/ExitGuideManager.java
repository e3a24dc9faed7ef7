package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.data.stream.save.support.tool.R;

/**
 * The guide shown when the user leaves the main screen with Back: a dialog that asks whether to
 * leave or stay. It shows at most once a day (remote "exit_guide_enable" switches it off); active is
 * true while it is up and until the app really leaves.
 */
public class ExitGuideManager {

    public static ExitGuideManager instance;

    public boolean active;

    public static synchronized ExitGuideManager getInstance() {
        if (instance == null) {
            instance = new ExitGuideManager();
        }
        return instance;
    }

    public boolean shouldShowExitGuide() {
        if (active || !RemoteConfig.getBooleanConfig("exit_guide_enable", true)) {
            return false;
        }
        return !today().equals(SettingsStore.getInstance().getString("sp_exit_guide_date", ""));
    }

    /** Leaving finishes the activity again, which then leaves without the guide. */
    public void showExitGuide(final Activity activity) {
        active = true;
        SettingsStore.getInstance().saveString("sp_exit_guide_date", today());
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_exit_guide);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.exit_guide_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdTrackerReporter.getInstance().reportEvent("exit_guide_leave");
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.findViewById(R.id.exit_guide_stay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdTrackerReporter.getInstance().reportEvent("exit_guide_stay");
                active = false;
                dialog.dismiss();
            }
        });
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    private static String today() {
        return DateUtils.format(DateUtils.DAY_PATTERN);
    }
}
