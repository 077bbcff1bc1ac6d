/*
 * Binder client interface for sending a Bundle to a service in another process and getting an int
 * back. asInterface turns an IBinder into a ReceiverService: it returns the local object when the
 * binder lives in the same process and a proxy otherwise. The proxy marshals each call into a
 * Parcel, sends it with transact and reads the reply. When transact returns false and a static
 * default implementation is set, the call goes to that default instead.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {

    int sendBundle(Bundle bundle) throws RemoteException;

    public static abstract class ReceiverServiceStub extends Binder implements ReceiverService {
        public static ReceiverService getDefaultImpl() {
            return ReceiverServiceProxy.defaultImpl;
        }

        public static class ReceiverServiceProxy implements ReceiverService {
            /**
             * Shared by all proxies; null unless set from outside, in which case unhandled
             * transactions fall back to it.
             */
            public static ReceiverService defaultImpl;
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public ReceiverServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public int sendBundle(Bundle bundle) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally on every path,
                // including the fallback and any exception.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // The 1/0 flag tells the receiving side whether a Bundle follows, so a null
                    // bundle can still be sent.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Falls back to the default implementation when the remote side did not handle the call
                    if (this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0) || ReceiverServiceStub.getDefaultImpl() == null) {
                        // readException rethrows any exception the remote side wrote into the
                        // reply, before the int result is read.
                        reply.readException();
                        return reply.readInt();
                    }
                    return ReceiverServiceStub.getDefaultImpl().sendBundle(bundle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static ReceiverService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            // A local object that does not implement ReceiverService is not cast; it gets a proxy
            // like a remote binder.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ReceiverService)) ? new ReceiverServiceProxy(iBinder) : (ReceiverService) queryLocalInterface;
        }
    }
}
