/*
 * Holds a call's method name and its still undecoded arguments object, as the codec produces them.
 */
package channel;

public class MethodInvocation {
    public String method;
    public Object arguments;

    public MethodInvocation(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
