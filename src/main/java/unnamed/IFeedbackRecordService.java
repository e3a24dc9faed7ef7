/*
 * A Binder interface with two calls, each passing a FeedbackCallback binder across processes. Stub
 * is the receiving side. Its asInterface returns the local object when the binder lives in this
 * process, and otherwise wraps the binder in Proxy. Proxy writes the interface token and callback
 * binder into a Parcel and transacts with code 1 for sendFeedback or code 2 for
 * sendFeedbackRecord. onTransact checks the token, turns the binder back into a callback and calls
 * the matching method.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFeedbackRecordService extends IInterface {
  void sendFeedback(FeedbackCallback callback);

  void sendFeedbackRecord(FeedbackCallback callback) throws RemoteException;

  public abstract static class Stub extends Binder implements IFeedbackRecordService {
    private static final String DESCRIPTOR = "com.tt.miniapphost.feedback.IFeedbackRecordAIDL";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null. A same-process binder is returned as is, so its calls skip
     * parceling entirely.
     */
    public static IFeedbackRecordService asInterface(IBinder binder) {
      if (binder == null)
        return null;
      IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
      if (iInterface != null && iInterface instanceof IFeedbackRecordService)
        return (IFeedbackRecordService) iInterface;
      return new Proxy(binder);
    }

    public IBinder asBinder() {
      return this;
    }

    /**
     * Codes 1 and 2 must match the codes Proxy passes to transact. Any code other than these and
     * 1598968902 falls through to Binder's default handling.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != 1) {
        if (code != 2) {
          if (code != 1598968902)
            return super.onTransact(code, data, reply, flags);
          reply.writeString(DESCRIPTOR);
          return true;
        }
        // enforceInterface rejects a parcel whose token differs from DESCRIPTOR before the
        // callback binder is read.
        data.enforceInterface(DESCRIPTOR);
        sendFeedbackRecord(FeedbackCallback.Stub.asInterface(data.readStrongBinder()));
        // Exceptions from the implementation are not caught here, so writeNoException is reached
        // only after a normal return.
        reply.writeNoException();
        return true;
      }
      data.enforceInterface(DESCRIPTOR);
      sendFeedback(FeedbackCallback.Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    }

    public static class Proxy implements IFeedbackRecordService {
      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      public IBinder asBinder() {
        return this.remote;
      }

      public void sendFeedback(FeedbackCallback callback) {
        try {
          // Both parcels are recycled in the finally block, even when transact or readException
          // throws.
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken("com.tt.miniapphost.feedback.IFeedbackRecordAIDL");
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            this.remote.transact(1, data, reply, 0);
            // readException rethrows an exception that the remote side wrote into the reply.
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (RemoteException e) {
          // sendFeedback declares no RemoteException, so it is rethrown unchecked
          throw sneakyThrow(e);
        }
      }

      public void sendFeedbackRecord(FeedbackCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.tt.miniapphost.feedback.IFeedbackRecordAIDL");
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.remote.transact(2, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
      }
    }
  }
}
