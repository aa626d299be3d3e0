/*
 * Narrows ServiceClient so its service must be a ServiceProxy.
 */
package service;

import gmsclient.ServiceClient;

public class ApiClient extends ServiceClient {
    public ApiClient(ServiceProxy service) {
        super(service);
    }
}
