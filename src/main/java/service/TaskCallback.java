/*
 * Receives a service's answer as an incoming binder transaction and completes a Task with it.
 */
package service;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The binder a service answers through: it completes the source with the value the service sends. */
public class TaskCallback extends Binder {
    public TaskCompletionSource source;
    public int kind;

    public TaskCallback(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Every transaction code is treated alike: one value is read with the loader of the
        // runtime class, and setResult fails on a source that is already complete, so each
        // callback takes a single answer.
        source.setResult(data.readValue(getClass().getClassLoader()));
        // Returning true tells the binder the transaction was handled.
        return true;
    }
}
