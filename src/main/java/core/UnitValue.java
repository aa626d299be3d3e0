/*
 * Offers one enum constant, so calls with no result still return a non-null object.
 */
package core;

/** The result of a call that has nothing to return. */
public enum UnitValue {
    INSTANCE
}
