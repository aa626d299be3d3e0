/*
 * Converts between list-shaped messages and calls or replies; one shared instance serves every
 * channel.
 */
package channel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A call message is [method, arguments]; a success reply is [result], an error reply [code, message, details]. */
public class StandardCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    public MethodInvocation decodeCall(Object message) {
        // The message must be a List of at least two items, or the cast or get throws; for example
        // ["getKeyboardState", null] gives method getKeyboardState with null arguments.
        List call = (List) message;
        return new MethodInvocation((String) call.get(0), call.get(1));
    }

    public Object wrapSuccess(Object result) {
        return Collections.singletonList(result);
    }

    public Object wrapError(String code, String message, Object details) {
        return Arrays.asList(code, message, details);
    }
}
