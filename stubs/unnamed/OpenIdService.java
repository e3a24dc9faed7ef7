// Stand-in for the Heytap open-id service interface (AIDL) under its lost name. The stand-in's
// proxy sends nothing: getId answers null.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {
    String getId(String packageName, String signature, String type) throws RemoteException;

    abstract class Stub {
        public static OpenIdService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            return new OpenIdService() {
                @Override
                public String getId(String packageName, String signature, String type) {
                    return null;
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
