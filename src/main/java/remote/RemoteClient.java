/*
 * Narrows ServiceClient so its service must be a RemoteProxy.
 */
package remote;

import gmsclient.ServiceClient;

public class RemoteClient extends ServiceClient {
    public RemoteClient(RemoteProxy service) {
        super(service);
    }
}
