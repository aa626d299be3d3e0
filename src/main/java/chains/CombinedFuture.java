/*
 * Holds one ResultCompleter in a public field and does nothing else.
 */
package chains;

import completion.ResultCompleter;

public class CombinedFuture {
    public ResultCompleter completer;
}
