/*
 * A BaseProxy subtype that adds no fields or behaviour.
 */
package remote;

import android.os.IBinder;

import binder.BaseProxy;

public class RemoteProxy extends BaseProxy {
    public RemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
