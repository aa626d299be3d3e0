/*
 * Offers one enum constant, so a returned marker can be told apart from any real value.
 */
package intrinsics;

/** Returned by a suspending call that has not finished yet. */
public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
