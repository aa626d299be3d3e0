/*
 * Declares a single callback that receives any object as a delivered result.
 */
package activityresult;

public interface ResultCallback {
    void onResult(Object value);
}
