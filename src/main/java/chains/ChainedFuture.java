/*
 * Holds a single ResultCompleter in a public field, with no behaviour.
 */
package chains;

import completion.ResultCompleter;

public class ChainedFuture {
    public ResultCompleter completer;
}
