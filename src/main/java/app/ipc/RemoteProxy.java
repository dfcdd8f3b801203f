/*
 * Wraps a remote IBinder and its interface descriptor for subclass proxies. A subclass takes a
 * parcel headed by the descriptor from newRequestParcel, writes its arguments, then hands it to
 * transactOneway or transactAndRead. Both of those recycle the parcel, so the caller must not use
 * it afterwards.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy for an interface backed by a remote binder.
 */
public class RemoteProxy implements IInterface {

    private final IBinder remote;

    private final String descriptor;

    protected RemoteProxy(IBinder iBinder, String str) {
        remote = iBinder;
        descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Sends a one-way call with transaction code i. A RemoteException is rethrown unchecked.
     */
    protected final void transactOneway(int i, Parcel parcel) {
        try {
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY and the reply parcel is null, so the call does not
                // wait for the remote side.
                remote.transact(i, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected final void transactAndRead(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            remote.transact(i, parcel, obtain, 0);
            // Rethrows an exception the remote side wrote into the reply; the finally block still
            // recycles both parcels.
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    protected final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked RemoteException escapes without a throws clause;
        // the return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
