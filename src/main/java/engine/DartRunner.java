/*
 * Dispatches messages within the process: handlers are kept in a map by channel name and are
 * called synchronously on the sending thread.
 */
package engine;

import channel.Messenger;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/** The in-process messenger: a message to a channel with no handler is answered null. */
public class DartRunner implements Messenger {
    public final Map<String, BiConsumer<Object, Consumer<Object>>> handlers = new HashMap<>();

    @Override
    public void setHandler(String channel, BiConsumer<Object, Consumer<Object>> handler) {
        // Null removes the entry, so later sends fall through to the null reply; a new handler
        // replaces the old one.
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, Object message, Consumer<Object> reply) {
        BiConsumer<Object, Consumer<Object>> handler = handlers.get(channel);
        if (handler == null) {
            reply.accept(null);
        } else {
            // The handler decides when to call reply; nothing here waits for it.
            handler.accept(message, reply);
        }
    }
}
