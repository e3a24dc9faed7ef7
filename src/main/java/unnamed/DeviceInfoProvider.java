/*
 * Contract for reading device identifiers, brand and location.
 */
package unnamed;

import android.location.Location;

public interface DeviceInfoProvider {
    String getIMEI();
    String getDeviceBrand();
    Location getLocation();
    String getAndroidId();
}
