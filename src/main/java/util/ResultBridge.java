/*
 * Turns a width and height into a map reply on a channel result.
 */
package util;

import java.util.HashMap;
import java.util.Map;

import platformviews.ChannelResult;

/** Answers a resize call with the size the view took. */
public class ResultBridge {
    public ChannelResult result;

    public ResultBridge(ChannelResult result) {
        this.result = result;
    }

    public void run(double width, double height) {
        // A new map per call, with Double values under the keys width and height: run(200, 100)
        // replies {width=200.0, height=100.0}.
        Map<String, Object> size = new HashMap<>();
        size.put("width", width);
        size.put("height", height);
        result.success(size);
    }

    public static void reportInvalid(Object a, Object b, Object c, Object d) {
        // Always throws; the message is the four values' string forms joined without separators.
        throw new IllegalArgumentException("" + a + b + c + d);
    }
}
