package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import com.torsavio.security.clean.ui.scan.schedulescan.ScheduleScanReceiver;

/**
 * The app's start-time setup that other parts wait for. SecurityApp starts it; it is ready once it
 * has started and the user has agreed to the privacy terms. It also keeps the scheduled-scan
 * alarm in step with the interval setting: every "schedule_scan_interval_day" days at the remote
 * start hour the alarm wakes ScheduleScanReceiver; -1 (off) cancels it.
 */
public class AppBootstrap {

    public static final String TAG = AppBootstrap.class.getSimpleName();

    public static final AppBootstrap shared = new AppBootstrap();

    private Context appContext;

    /** Called once at app start, after the settings store is set up. */
    public void start(Context context) {
        appContext = context.getApplicationContext();
        scheduleScan(appContext);
    }

    public boolean isReady() {
        return appContext != null && ConfigManager.getInstance(appContext).isConfirmed();
    }

    /** Sets, moves or cancels the scheduled-scan alarm for the stored interval. */
    public static void scheduleScan(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(context, ScheduleScanReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int days;
        try {
            days = Integer.parseInt(SettingsStore.getInstance().getString("schedule_scan_interval_day", String.valueOf(1)));
        } catch (NumberFormatException e) {
            days = 1;
        }
        if (days <= 0) {
            Logger2.d(TAG, "schedule scan off");
            alarmManager.cancel(pi);
            return;
        }
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, RemoteConfig.getScheduleScanStartTime());
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        Logger2.d(TAG, "schedule scan every " + days + " days from " + next.getTime());
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(),
                days * AlarmManager.INTERVAL_DAY, pi);
    }
}
