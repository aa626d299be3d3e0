/*
 * Attaches work to a ResultCompleter and returns what that step produces.
 */
package completion;

public interface CompleterAttacher {
    Object attach(ResultCompleter completer);
}
