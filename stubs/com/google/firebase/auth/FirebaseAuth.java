// Stand-in for the Firebase Auth sign-in service: one per app, keeping a tenant and the signed-in user
// that a caller sets.
package com.google.firebase.auth;

import accounts.AccountUser;

import firebaseapps.AppRegistry;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<AppRegistry, FirebaseAuth> INSTANCES = new HashMap<>();

    public String tenantId;
    public AccountUser user;

    public static synchronized FirebaseAuth getInstance(AppRegistry app) {
        return INSTANCES.computeIfAbsent(app, a -> new FirebaseAuth());
    }

    /** Sets the tenant. */
    public void g(String tenantId) {
        this.tenantId = tenantId;
    }

    /** The signed-in user, or null. */
    public AccountUser a() {
        return user;
    }
}
