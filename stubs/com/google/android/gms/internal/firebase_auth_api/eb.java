// Stand-in for an emoji helper base class of the Firebase Auth library: it keeps its helper in c.
package com.google.android.gms.internal.firebase_auth_api;

public class eb {
    public Object c;
}
