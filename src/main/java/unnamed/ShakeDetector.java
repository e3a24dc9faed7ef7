package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Shake-to-boost: listens to the accelerometer while started and reports a shake, two strong
 * movements within a second, to its listener. How strong a movement must be follows the shake
 * level setting (0 low, 1 medium, 2 high sensitivity); with shake boost switched off in the
 * settings nothing is reported. After a shake the next one counts only 2 s later.
 */
public class ShakeDetector implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    /** The g-force a movement must pass, by shake level. */
    public static final float[] THRESHOLDS = {2.7f, 2.3f, 1.9f};
    public static final long SHAKE_WINDOW_MS = 1000;
    public static final long QUIET_MS = 2000;

    public final OnShakeListener listener;
    public SensorManager sensorManager;
    public long firstPeakTime;
    public int peaks;
    public long lastShakeTime = -QUIET_MS;

    public ShakeDetector(OnShakeListener listener) {
        this.listener = listener;
    }

    public void start(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.values == null || event.values.length < 3 || !SettingsStore.getInstance().isShakeBoostEnabled()) {
            return;
        }
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(x * x + y * y + z * z);
        if (gForce <= threshold()) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - lastShakeTime < QUIET_MS) {
            return;
        }
        if (peaks == 0 || now - firstPeakTime > SHAKE_WINDOW_MS) {
            firstPeakTime = now;
            peaks = 1;
            return;
        }
        peaks = 0;
        lastShakeTime = now;
        listener.onShake();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public static float threshold() {
        int level;
        try {
            level = Integer.parseInt(SettingsStore.getInstance().getShakeLevelSetting());
        } catch (NumberFormatException e) {
            level = 1;
        }
        return THRESHOLDS[Math.max(0, Math.min(level, THRESHOLDS.length - 1))];
    }
}
