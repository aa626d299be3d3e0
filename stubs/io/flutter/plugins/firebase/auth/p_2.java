// Stand-in for the Firebase Auth plugin's pigeon app message: a is the app name, b the tenant id.
package io.flutter.plugins.firebase.auth;

public class p_2 {
    public String a;
    public String b;
}
