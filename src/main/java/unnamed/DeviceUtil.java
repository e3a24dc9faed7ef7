package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Device checks for vendor-specific window handling.
 */
public class DeviceUtil {

    /**
     * True on MIUI, which sets the system property ro.miui.ui.version.name.
     */
    public static boolean isMiui() {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return !TextUtils.isEmpty((String) get.invoke(null, "ro.miui.ui.version.name"));
        } catch (Exception e) {
            return false;
        }
    }
}
