/*
 * Mini-app API action "vibrateLong": vibrates the device once for 400 ms and reports success, or
 * reports failure when no vibrator is available.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Vibrator;

import com.tt.miniapphost.AppbrandContext;

public class VibrateLongAction extends BaseApi {
    public VibrateLongAction(String str, int i, ApiParams apiParams) {
        super(str, i, apiParams);
    }

    @Override
    public String getActionName() {
        return "vibrateLong";
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void act() {
        // "vibrator" is the system service name for Vibrator; getSystemService can return null,
        // which the check below handles.
        Vibrator vibrator = (Vibrator) AppbrandContext.getInst().getApplicationContext().getSystemService("vibrator");
        if (vibrator != null && vibrator.hasVibrator()) {
            // Vibrates for 400 milliseconds and reports success right away, without waiting for
            // the vibration to end.
            vibrator.vibrate(400L);
            callbackOk();
            return;
        }
        callbackFail("vibrator disable");
    }
}
