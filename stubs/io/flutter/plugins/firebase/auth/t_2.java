// Stand-in for the Firebase Auth plugin's pigeon handler of one user operation: the message is [app],
// the reply [user].
package io.flutter.plugins.firebase.auth;

import app.handlers.MultiRoleHandler;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class t_2 implements BiConsumer<Object, Consumer<Object>> {
    public MultiRoleHandler api;
    public int operation;

    public t_2(MultiRoleHandler api, int operation) {
        this.api = api;
        this.operation = operation;
    }

    @Override
    public void accept(Object message, Consumer<Object> reply) {
        p_2 app = (p_2) ((List) message).get(0);
        // Every operation answers with the signed-in user, whatever its number; the plugin's
        // handlers each call their own API method.
        reply.accept(u0_2.d.wrapSuccess(MultiRoleHandler.getFirebaseAuthInstance(app)));
    }
}
