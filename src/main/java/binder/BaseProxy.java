/*
 * Wraps an IBinder with its interface descriptor and sends transactions through it, either waiting
 * for a reply or one-way.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The calling side of a remote interface. Both calls recycle the parcels they are given. */
public class BaseProxy {
    public IBinder remote;
    public String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** Transacts and waits for the reply, rethrowing the exception the remote side wrote into it. */
    public void call(int code, Parcel data) {
        // The reply parcel is created here, so this method owns it and recycles it in finally
        // whether or not the transaction throws.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            // rethrowAsRuntimeException throws by itself; the throw keyword only tells the
            // compiler this path ends.
            throw e.rethrowAsRuntimeException();
        } finally {
            // Because the caller's data parcel is recycled here, the caller must not write to or
            // reuse it once call returns.
            data.recycle();
            reply.recycle();
        }
    }

    /** Transacts one-way: no reply is read. */
    public void send(int code, Parcel data) {
        try {
            // A one-way transaction has no reply parcel, hence null, and returns without waiting
            // for the remote side to run.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
    }
}
