/*
 * Bundles an Android Context with two TimeSource instances, held under the names wallClock and
 * monotonicClock and set once by the constructor.
 */
package app.handlers;

import android.content.Context;

import time.TimeSource;

public class ClockedContextFactory {
    public Context context;
    public TimeSource wallClock;
    public TimeSource monotonicClock;

    public ClockedContextFactory(Context context, TimeSource wallClock, TimeSource monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
