// Stand-in for the Firebase Auth plugin's pigeon codec.
package io.flutter.plugins.firebase.auth;

import channel.StandardCodec;

public class u0_2 extends StandardCodec {
    public static final u0_2 d = new u0_2();
}
