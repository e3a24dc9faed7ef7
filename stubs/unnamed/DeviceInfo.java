// Stand-in for the rewards SDK's device ids (name lost; DeviceInfo in unnamed/JsBridgeHandler): the
// Android id; no advertising id, IMEI or OAID is read here.
package unnamed;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getAdvertisingId(Context context) {
        return "";
    }

    public String getImei(Context context) {
        return "";
    }

    public String getOaid(Context context) {
        return "";
    }
}
