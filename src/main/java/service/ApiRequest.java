/*
 * A RemoteRequest subtype that adds no fields or behaviour.
 */
package service;

import android.os.Bundle;

import requests.RemoteRequest;

public class ApiRequest extends RemoteRequest {
    public ApiRequest(Bundle values) {
        super(values);
    }
}
