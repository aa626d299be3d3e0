/*
 * Handles method calls on a keyboard channel, answering one query from state held by its owner and
 * rejecting all others.
 */
package flow;

import app.handlers.MultiRoleHandler;

import channel.CallHandler;
import channel.CallResult;
import channel.MethodInvocation;

import java.util.HashMap;

import platformviews.ChannelResult;

/** Answers getKeyboardState with the pressed keys that the owner keeps in its target. */
public class KeyboardCallHandler implements CallHandler {
    public MultiRoleHandler owner;

    public KeyboardCallHandler(MultiRoleHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodInvocation call, CallResult result) {
        // Only this exact method name is served; the other branch's cast needs a ChannelResult,
        // which NamedChannel supplies, and answers not implemented.
        if (call.method.equals("getKeyboardState")) {
            // A null target is answered with a fresh empty map, so the reply is never null.
            result.success(owner.target == null ? new HashMap<>() : owner.target);
        } else {
            ((ChannelResult) result).notImplemented();
        }
    }
}
