/*
 * Declares an empty type with no state or behaviour.
 */
package support;

public class SchemaHelper {
}
