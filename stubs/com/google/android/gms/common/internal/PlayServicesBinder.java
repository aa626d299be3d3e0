// Stand-in for the Play-services side of a remote call: code 2 carries the interface token, the callback
// binder and the request, read in that order; the answer, the request's values, goes back through the callback.
package com.google.android.gms.common.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class PlayServicesBinder extends Binder {
    public String descriptor;

    public PlayServicesBinder(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        IBinder callback = data.readStrongBinder();
        Bundle values = data.readInt() == 0 ? null : data.readBundle(getClass().getClassLoader());
        Parcel answer = Parcel.obtain();
        try {
            answer.writeValue(values);
            callback.transact(IBinder.FIRST_CALL_TRANSACTION, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
