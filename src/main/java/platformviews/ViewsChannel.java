/*
 * Registers a handler on the platform_views channel at construction; the channel object is not
 * kept, because the messenger holds the handler.
 */
package platformviews;

import app.handlers.MultiRoleHandler;

import channel.Messenger;
import channel.NamedChannel;
import channel.StandardCodec;

/** The platform-views channel; calls go to handler, and wait unanswered while it is null. */
public class ViewsChannel {
    /**
     * Set from outside after construction.
     */
    public ViewsHandler handler;

    public ViewsChannel(Messenger messenger) {
        new NamedChannel(messenger, "flutter/platform_views", StandardCodec.INSTANCE)
                .setHandler(new MultiRoleHandler(this, 26));
    }
}
