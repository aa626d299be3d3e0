/*
 * Robolectric tests that drive MultiRoleHandler through Flutter channels on a DartRunner: keyboard
 * state, mouse cursor, platform views, the Firebase Auth user host API, and the notification
 * permission answer. The send helper posts a [method, arguments] list and returns whatever reply
 * came back synchronously. The platform-view tests route the channel into the
 * PlatformViewsController stub, then read its fields and view map. Replies use a list envelope:
 * [result] on success, a list that starts with "error" on failure, and null for a method nobody
 * handles.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import accounts.AccountUser;

import channel.CallResult;
import channel.Messenger;

import com.google.firebase.auth.FirebaseAuth;

import engine.DartRunner;

import firebaseapps.AppRegistry;

import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugins.firebase.auth.p_2;
import io.flutter.plugins.firebase.auth.t_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platformviews.CreationRequest;
import platformviews.DisplayMode;
import platformviews.ViewsChannel;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
    private static final String USER_API = "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.";
    /**
     * JUnit creates a new test instance for every test, so each test gets an empty runner.
     * FirebaseAuth instances live in a static map, though, which is why the auth tests use
     * different app names.
     */
    private final DartRunner runner = new DartRunner();

    private Object send(String channel, String method, Object arguments) {
        // "no reply" stays in place when no handler answers, or when a reply arrives only after
        // send returns; this helper only sees synchronous replies.
        Object[] reply = {"no reply"};
        runner.send(channel, Arrays.asList(method, arguments), value -> reply[0] = value);
        return reply[0];
    }

    @Test
    public void keyboardAnswersThePressedKeys() {
        MultiRoleHandler keyboard = new MultiRoleHandler((Messenger) runner);
        // Before target is set, getKeyboardState replies with an empty map wrapped in a list.
        // After the assignment it replies with the new map, so the state is read at call time.
        assertEquals(List.of(Map.of()), send("flutter/keyboard", "getKeyboardState", null));
        keyboard.target = Map.of(4294967309L, 13L);
        assertEquals(List.of(keyboard.target), send("flutter/keyboard", "getKeyboardState", null));
        assertNull(send("flutter/keyboard", "other", null));
    }

    @Test
    public void mouseCursorKeepsTheRequestedKind() {
        MultiRoleHandler cursor = new MultiRoleHandler(runner);
        // activateSystemCursor replies [true] and stores the requested kind in target.
        assertEquals(List.of(true), send("flutter/mousecursor", "activateSystemCursor", Map.of("kind", "click")));
        assertEquals("click", cursor.target);
        assertNull(send("flutter/mousecursor", "other", Collections.emptyMap()));
    }

    private PlatformViewsController viewsController() {
        ViewsChannel channel = new ViewsChannel(runner);
        // Before a handler is set, the channel sends no reply at all, not an error. The handler
        // must therefore be set before any view call that expects an answer.
        assertEquals("no reply", send("flutter/platform_views", "clearFocus", 1));
        channel.handler = new PlatformViewsController();
        return (PlatformViewsController) channel.handler;
    }

    /**
     * Each call starts from defaults for id, viewType and direction, then adds the extra entries
     * as key/value pairs, which can override a default. An odd number of entries throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> view(int id, Object... entries) {
        Map<String, Object> args = new HashMap<>(Map.of("id", id, "viewType", "map", "direction", 0));
        for (int i = 0; i < entries.length; i += 2) {
            args.put((String) entries[i], entries[i + 1]);
        }
        return args;
    }

    @Test
    public void platformViewsAreCreatedInEachMode() {
        PlatformViewsController views = viewsController();
        List<Object> success = Collections.singletonList(null);
        assertEquals(success, send("flutter/platform_views", "create", view(1, "hybrid", true)));
        assertEquals(success, send("flutter/platform_views", "create",
                view(2, "width", 100.0, "height", 50.0, "params", new byte[] {7})));
        assertEquals(success, send("flutter/platform_views", "create",
                view(3, "top", 5.0, "left", 6.0, "width", 1.0, "height", 1.0, "hybridFallback", true)));
        views.layerMode = true;
        assertEquals(success, send("flutter/platform_views", "create", view(4, "hybrid", true)));

        assertEquals(DisplayMode.HYBRID_ONLY, views.views.get(1).displayMode);
        CreationRequest texture = views.views.get(2);
        assertEquals(DisplayMode.TEXTURE_WITH_VIRTUAL_FALLBACK, texture.displayMode);
        // A missing top and left arrive as 0.0.
        assertEquals(Arrays.asList(0.0, 0.0, 100.0, 50.0), Arrays.asList(texture.top, texture.left, texture.width, texture.height));
        // The raw params bytes arrive wrapped in a ByteBuffer.
        assertEquals(ByteBuffer.wrap(new byte[] {7}), texture.params);
        assertEquals(DisplayMode.TEXTURE_WITH_HYBRID_FALLBACK, views.views.get(3).displayMode);
        assertEquals(5.0, views.views.get(3).top, 0);
        assertNull(views.views.get(4).displayMode);
    }

    @Test
    public void everyPlatformViewCallReachesTheController() {
        PlatformViewsController views = viewsController();
        send("flutter/platform_views", "create", view(1, "width", 10.0, "height", 10.0));
        // The new size comes back as a width/height map, produced by the controller's resize
        // callback.
        assertEquals(List.of(Map.of("width", 30.0, "height", 40.0)),
                send("flutter/platform_views", "resize", Map.of("id", 1, "width", 30.0, "height", 40.0)));
        send("flutter/platform_views", "setDirection", Map.of("id", 1, "direction", 1));
        send("flutter/platform_views", "offset", Map.of("id", 1, "top", 2.0, "left", 3.0));
        // The touch list has 16 values, and the first one is the view id, so it must name an
        // existing view or the stub throws. The test reads position 10 (2.0) as yPrecision,
        // position 13 (4098) as source and position 15 (99) as motionEventId, which arrives as the
        // long 99L.
        List<Object> touch = new ArrayList<>(Arrays.asList(1, 10, 20L, 0, 1, List.of(), List.of(), 0, 0, 1.0, 2.0, 3, 0, 4098, 0, 99));
        List<Object> success = Collections.singletonList(null);
        assertEquals(success, send("flutter/platform_views", "touch", touch));
        assertEquals(success, send("flutter/platform_views", "synchronizeToNativeViewHierarchy", true));
        assertEquals(success, send("flutter/platform_views", "clearFocus", 1));

        CreationRequest view = views.views.get(1);
        assertEquals(Arrays.asList(1, 2.0, 3.0), Arrays.asList(view.direction, view.top, view.left));
        assertEquals(Arrays.asList(2.0f, 4098, 99L),
                Arrays.asList(views.lastTouch.yPrecision, views.lastTouch.source, views.lastTouch.motionEventId));
        assertTrue(views.synchronizedToHierarchy);
        assertEquals((Integer) 1, views.focusCleared);

        assertEquals(success, send("flutter/platform_views", "dispose", Map.of("id", 1)));
        assertTrue(views.views.isEmpty());
        // A second dispose makes the stub throw IllegalStateException. The reply is an error list
        // whose code is "error" and whose message names that exception.
        List<?> error = (List<?>) send("flutter/platform_views", "dispose", Map.of("id", 1));
        assertEquals("error", error.get(0));
        assertTrue(((String) error.get(1)).contains("IllegalStateException"));
        assertNull(send("flutter/platform_views", "unknown", null));
    }

    private static p_2 app(String name, String tenant) {
        p_2 app = new p_2();
        app.a = name;
        app.b = tenant;
        return app;
    }

    @Test
    public void userHostApiRegistersEachOperationAndAnswersTheUser() {
        // Each operation's position in this array is the operation number that its registered t_2
        // handler is expected to carry.
        String[] byOperation = {"delete", "reload", "sendEmailVerification", "unlink", "updateEmail", "updatePassword",
                "updatePhoneNumber", "updateProfile", "verifyBeforeUpdateEmail", "getIdToken", "linkWithCredential",
                "linkWithProvider", "reauthenticateWithCredential", "reauthenticateWithProvider"};
        MultiRoleHandler.setUpUserHostApi(runner, new MultiRoleHandler(0));
        // Every one of the 14 operations gets its own channel, named USER_API plus the operation
        // name, and nothing else is registered on this runner.
        assertEquals(byOperation.length, runner.handlers.size());
        for (int operation = 0; operation < byOperation.length; operation++) {
            assertEquals(operation, ((t_2) runner.handlers.get(USER_API + byOperation[operation])).operation);
        }
        AccountUser user = new AccountUser();
        FirebaseAuth.getInstance(AppRegistry.forName("hostApi")).user = user;
        Object[] reply = new Object[1];
        // The t_2 stub answers every operation with the app's signed-in user, so reload replies
        // [user].
        runner.send(USER_API + "reload", List.of(app("hostApi", null)), value -> reply[0] = value);
        assertEquals(List.of(user), reply[0]);

        MultiRoleHandler.setUpUserHostApi(runner, null);
        // Setting up again with a null api removes every handler it had registered.
        assertTrue(runner.handlers.isEmpty());
    }

    @Test
    public void currentUserSetsTheTenantOnlyWhenGiven() {
        FirebaseAuth auth = FirebaseAuth.getInstance(AppRegistry.forName("tenants"));
        auth.user = new AccountUser();
        assertSame(auth.user, MultiRoleHandler.getFirebaseAuthInstance(app("tenants", "t1")));
        assertEquals("t1", auth.tenantId);
        // A null tenant leaves the earlier "t1" in place; either way, the call returns the
        // signed-in user.
        assertSame(auth.user, MultiRoleHandler.getFirebaseAuthInstance(app("tenants", null)));
        assertEquals("t1", auth.tenantId);
    }

    @Test
    public void permissionAnswerCompletesThePendingResult() {
        List<Object> answers = new ArrayList<>();
        CallResult pending = new CallResult() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                answers.add(code);
            }
        };
        // s(true) passes true to success, and t() reports the error code
        // "permissionRequestInProgress". Each call uses a new handler but the same pending result.
        new MultiRoleHandler(pending, 0).s(true);
        new MultiRoleHandler(pending, 0).t();
        assertEquals(List.of(true, "permissionRequestInProgress"), answers);
    }
}
