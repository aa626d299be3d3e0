/*
 * Connects a CallHandler to one Messenger channel: each incoming message is turned into a
 * MethodInvocation by the codec, and the handler's answer is wrapped back into a reply message.
 * Registering replaces any earlier handler under the same name.
 */
package channel;

import platformviews.ChannelResult;

/** A method channel: messages are decoded into calls and answered through a ChannelResult. */
public class NamedChannel {
    public Messenger messenger;
    public String name;
    public StandardCodec codec;

    public NamedChannel(Messenger messenger, String name, StandardCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** A null handler clears the channel. */
    public void setHandler(CallHandler handler) {
        if (handler == null) {
            messenger.setHandler(name, null);
            return;
        }
        // A new ChannelResult is built for every message, so each reply callback answers only the
        // message it arrived with.
        messenger.setHandler(name, (message, reply) -> handler.onMethodCall(codec.decodeCall(message), new ChannelResult() {
            @Override
            public void success(Object result) {
                reply.accept(codec.wrapSuccess(result));
            }

            @Override
            public void error(String code, String message, Object details) {
                reply.accept(codec.wrapError(code, message, details));
            }

            @Override
            public void notImplemented() {
                // An unimplemented method is answered null, the same reply DartRunner gives for a
                // channel with no handler.
                reply.accept(null);
            }
        }));
    }
}
