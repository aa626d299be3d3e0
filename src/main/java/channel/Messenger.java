/*
 * Declares the transport that every channel wrapper here registers its handlers on and sends its
 * messages through.
 */
package channel;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/** Carries plain Java messages between named channels. A handler gets the message and a reply callback. */
public interface Messenger {
    /** A null handler clears the channel. */
    void setHandler(String channel, BiConsumer<Object, Consumer<Object>> handler);

    /**
     * The reply callback gets the handler's answer, or the implementation's own answer when no
     * handler is set.
     */
    void send(String channel, Object message, Consumer<Object> reply);
}
