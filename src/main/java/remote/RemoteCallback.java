/*
 * Reuses TaskCallback unchanged, completing its source from the incoming transaction.
 */
package remote;

import com.google.android.gms.tasks.TaskCompletionSource;

import service.TaskCallback;

public class RemoteCallback extends TaskCallback {
    public RemoteCallback(TaskCompletionSource source, int kind) {
        super(source, kind);
    }
}
