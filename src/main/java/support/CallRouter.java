/*
 * Serves one method call by copying a value from its arguments into the owner's target field, and
 * turns away every other method.
 */
package support;

import app.handlers.MultiRoleHandler;

import channel.CallHandler;
import channel.CallResult;
import channel.MethodInvocation;

import java.util.Map;

import platformviews.ChannelResult;

/** The mouse-cursor channel: activateSystemCursor keeps the requested cursor kind in the owner's target. */
public class CallRouter implements CallHandler {
    public MultiRoleHandler owner;
    public int kind;

    public CallRouter(MultiRoleHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodInvocation call, CallResult result) {
        if (call.method.equals("activateSystemCursor")) {
            // arguments must be a Map; {kind: "click"} stores "click", and a missing kind key
            // stores null.
            owner.target = ((Map) call.arguments).get("kind");
            // Replies true as soon as the value is stored.
            result.success(true);
        } else {
            ((ChannelResult) result).notImplemented();
        }
    }
}
