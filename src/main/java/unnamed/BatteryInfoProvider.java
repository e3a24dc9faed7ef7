package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.torsavio.security.clean.SecurityApp;

/**
 * Reads the battery state the system keeps in its sticky battery broadcast: the level in percent
 * and whether a charger is plugged in.
 */
public class BatteryInfoProvider {

    private static final BatteryInfoProvider INSTANCE = new BatteryInfoProvider();

    private BatteryInfoProvider() {
    }

    public static BatteryInfoProvider getInstance() {
        return INSTANCE;
    }

    /** The battery level in percent; 100 while the system has not reported one yet. */
    public int getBatteryLevel() {
        Intent battery = readBatteryIntent();
        if (battery == null) {
            return 100;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (level < 0 || scale <= 0) {
            return 100;
        }
        return level * 100 / scale;
    }

    /** True while a charger (AC, USB or wireless) is plugged in or the system reports charging. */
    public boolean isCharging() {
        Intent battery = readBatteryIntent();
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        return battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
                || status == BatteryManager.BATTERY_STATUS_CHARGING;
    }

    /** The battery temperature in °C, or 0 when the system has not reported one. */
    public float getBatteryTemperature() {
        Intent battery = readBatteryIntent();
        if (battery == null) {
            return 0f;
        }
        // Reported in tenths of a degree.
        return battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
    }

    private Intent readBatteryIntent() {
        try {
            Context context = SecurityApp.getContext();
            return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
            return null;
        }
    }
}
