// Stand-in for the OAID (device advertising id) helper SDK's provider interface under its lost
// name: whether a provider works on this device, and the id it reads.
package unnamed;

import android.content.Context;

public interface OaidInterface {
    boolean isSupported(Context context);

    OaidResult getOaid(Context context);
}
