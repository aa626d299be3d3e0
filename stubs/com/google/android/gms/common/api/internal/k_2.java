// Stand-in for Play services' remote call: given the client and the task to complete.
package com.google.android.gms.common.api.internal;

public interface k_2 {
    void accept(Object client, Object task);
}
