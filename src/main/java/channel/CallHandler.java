/*
 * Receives a decoded method call together with the result it answers through.
 */
package channel;

public interface CallHandler {
    void onMethodCall(MethodInvocation call, CallResult result);
}
