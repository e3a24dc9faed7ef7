package unnamed;

import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

/**
 * The phone's CPU temperature in °C, as the lock screen, the notification toolbar's cooler button
 * and the result page show it. It is read from the kernel's thermal zones whose type names the
 * CPU; where the device offers none (or denies reading them), the battery temperature stands in;
 * where neither is known, {@link #DEFAULT_TEMPERATURE}. init() takes the first reading and starts
 * the cache that getTemperature() serves; release() drops it.
 */
public class SdkInitializer {

    private static final String TAG = "CpuTemperature";

    /** Shown when the device offers no temperature at all: a phone at rest, neither cool nor hot. */
    public static final float DEFAULT_TEMPERATURE = 30f;

    /** getTemperature() reads again once its last reading is this old. */
    public static final long MAX_AGE_MILLIS = 30 * 1000;

    private static final SdkInitializer INSTANCE = new SdkInitializer();

    /** Where the kernel lists its thermal zones (thermal_zoneN/type and thermal_zoneN/temp). */
    File thermalDir = new File("/sys/class/thermal");

    private float lastTemperature;
    private long lastReadAt;
    private boolean hasReading;

    private SdkInitializer() {
    }

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        getCpuTemperature();
    }

    public synchronized void release() {
        hasReading = false;
    }

    /** The last reading, read again when there is none or it is older than MAX_AGE_MILLIS. */
    public synchronized float getTemperature() {
        if (!hasReading || SystemClock.elapsedRealtime() - lastReadAt > MAX_AGE_MILLIS) {
            return getCpuTemperature();
        }
        return lastTemperature;
    }

    /** Reads the temperature now. */
    public synchronized float getCpuTemperature() {
        float temperature = readThermalZones();
        if (temperature <= 0) {
            temperature = BatteryInfoProvider.getInstance().getBatteryTemperature();
        }
        if (temperature <= 0) {
            temperature = DEFAULT_TEMPERATURE;
        }
        lastTemperature = temperature;
        lastReadAt = SystemClock.elapsedRealtime();
        hasReading = true;
        return temperature;
    }

    /** The hottest CPU zone in °C, or 0 when no CPU zone can be read. */
    private float readThermalZones() {
        File[] zones = thermalDir.listFiles();
        if (zones == null) {
            return 0;
        }
        float hottest = 0;
        for (File zone : zones) {
            if (!zone.getName().startsWith("thermal_zone")) {
                continue;
            }
            String type = readLine(new File(zone, "type"));
            if (type == null || !type.toLowerCase(Locale.US).contains("cpu")) {
                continue;
            }
            String raw = readLine(new File(zone, "temp"));
            if (raw == null) {
                continue;
            }
            try {
                float celsius = toCelsius(Float.parseFloat(raw.trim()));
                if (celsius > hottest) {
                    hottest = celsius;
                }
            } catch (NumberFormatException e) {
                Logger2.debug(TAG, zone.getName() + " temp unreadable: " + raw);
            }
        }
        return hottest;
    }

    /**
     * Kernels report millidegrees (42000), some tenths (420) or degrees (42). A value outside
     * 0-120 °C after scaling is a sensor fault and counts as none.
     */
    static float toCelsius(float raw) {
        float celsius;
        if (raw >= 1000) {
            celsius = raw / 1000f;
        } else if (raw >= 200) {
            celsius = raw / 10f;
        } else {
            celsius = raw;
        }
        return celsius > 0 && celsius < 120 ? celsius : 0;
    }

    private static String readLine(File file) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            return reader.readLine();
        } catch (Exception e) {
            return null;
        }
    }
}
