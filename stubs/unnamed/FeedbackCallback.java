// Stand-in for the mini-app engine's feedback callback AIDL interface (name lost; FeedbackCallback
// in unnamed/IFeedbackRecordService): its Stub.asInterface, as AIDL generates it.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface FeedbackCallback extends IInterface {
    /**
     * Unlike an AIDL-generated Stub, this one does not override onTransact, so incoming
     * transactions get only Binder's default handling.
     */
    abstract class Stub extends Binder implements FeedbackCallback {
        private static final String DESCRIPTOR = "com.tt.miniapphost.feedback.IFeedbackCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static FeedbackCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof FeedbackCallback) {
                return (FeedbackCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static class Proxy implements FeedbackCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
