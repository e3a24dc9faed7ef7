package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/** The device id the coin backend knows this device by. */
public class DeviceUtils {

    private static final String KEY_DEVICE_ID = "turbo_device_id";

    /** ANDROID_ID, or a random id made once and kept in the preferences where there is none. */
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Logger2.error("turbo", "android id : " + e);
        }
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = SettingsStore.getInstance().getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SettingsStore.getInstance().saveString(KEY_DEVICE_ID, id);
        }
        return id;
    }
}
