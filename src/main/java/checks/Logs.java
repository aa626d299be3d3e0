/*
 * Writes an error-level log entry, with its throwable, under the given tag.
 */
package checks;

import android.util.Log;

public class Logs {
    public static void log(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
