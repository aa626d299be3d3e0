/*
 * Declares an empty type with no fields or methods of its own.
 */
package gmsoptions;

public class ApiSettings {
}
