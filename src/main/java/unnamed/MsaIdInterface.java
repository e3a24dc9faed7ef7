/*
 * Binder interface with an AIDL-style Stub. asInterface returns null for a null binder and the
 * local object when queryLocalInterface finds one of this type. Otherwise it returns a Proxy that
 * only wraps the remote IBinder and declares no transaction methods.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface MsaIdInterface extends IInterface {

    abstract class Stub extends Binder implements MsaIdInterface {
        public static MsaIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface anInterface = binder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            return anInterface != null && (anInterface instanceof MsaIdInterface) ? (MsaIdInterface) anInterface : new Proxy(binder);
        }

        public static class Proxy implements MsaIdInterface {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

        }
    }

}
