/*
 * Location source: current-location getter, standing listener, and one-off requests with options.
 */
package unnamed;

import com.tt.miniapp.maplocate.TMALocation;

public interface LocationProvider {
    TMALocation getLocation();
    void setListener(LocationProvider.LocationListener listener);
    void requestLocation(LocationProvider.LocationOptions options, LocationProvider.LocationListener listener);

    public interface LocationListener {
    }

    public static class LocationOptions {
    }
}
