/*
 * Declares an empty type that other classes hold as a completion reference.
 */
package completion;

public class ResultCompleter {
}
