// Stand-in for the OAID helper SDK's service call under its lost name (the Heytap provider's):
// binds the service of an intent and passes it to the callback. No vendor id service runs here,
// so nothing is bound and getResult() answers null.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

public class ServiceConnector<T> {
    public interface Callback<SERVICE, RESULT> {
        SERVICE asService(IBinder service);

        RESULT call(SERVICE service) throws RemoteException;
    }

    public ServiceConnector(Context context, Intent intent, Callback<?, T> callback) {
    }

    public T getResult() {
        return null;
    }
}
