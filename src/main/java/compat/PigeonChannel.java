/*
 * Binds a raw message handler to a named channel on a Messenger, with no decoding in between.
 */
package compat;

import channel.Messenger;
import channel.StandardCodec;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/** A message channel of the pigeon host APIs; its handler gets the raw message and a reply callback. */
public class PigeonChannel {
    public Messenger messenger;
    public String name;

    public PigeonChannel(Messenger messenger, String name, StandardCodec codec, Object taskQueue, int flags) {
        this.messenger = messenger;
        this.name = name;
    }

    /** A null handler clears the channel. */
    public void setHandler(BiConsumer<Object, Consumer<Object>> handler) {
        // The handler is passed through unchanged, so it gets the message exactly as sent, and
        // whatever it replies goes back unencoded.
        messenger.setHandler(name, handler);
    }
}
