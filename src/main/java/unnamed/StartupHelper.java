package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.torsavio.security.clean.receiver.TriggerReceiver;

/**
 * Start with the phone (remote "startup_switch"): makes sure the boot receiver, which starts the
 * keep-alive service on BOOT_COMPLETED, is enabled.
 */
public class StartupHelper {

    public static void start(Context context) {
        ComponentName boot = new ComponentName(context, TriggerReceiver.class);
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.getComponentEnabledSetting(boot) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            packageManager.setComponentEnabledSetting(boot, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }
}
