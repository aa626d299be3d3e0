/*
 * Adds a not-implemented answer to the result and error answers of CallResult.
 */
package platformviews;

import channel.CallResult;

public interface ChannelResult extends CallResult {
    void notImplemented();
}
