/*
 * Holds a service object untyped; subclasses fix its type through their constructors.
 */
package gmsclient;

/** A client of a Play-services service, holding the proxy that calls it. */
public class ServiceClient {
    public Object service;

    public ServiceClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
