/*
 * Tests under Robolectric the roles that one handler class takes on depending on what it is built
 * with: service calls, activity results for fragments, key listener wrapping, emoji watcher
 * registration and dial characters. Only the emoji test touches shared state, the registry
 * singleton, and it resets that state at the end.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import activityresult.ResultData;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;
import android.widget.EditText;

import com.google.android.gms.common.internal.PlayServicesBinder;
import com.google.android.gms.tasks.TaskCompletionSource;

import compat.EmojiRegistry;

import emoji.EmojiWatcher;
import emoji.LoadCallback;
import emoji.WrappedKeyListener;

import fragments.FragmentCoordinator;
import fragments.FragmentNode;
import fragments.LaunchRecord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import remote.RemoteClient;
import remote.RemoteProxy;

import requests.RemoteRequest;

import service.ApiClient;
import service.ApiRequest;
import service.ServiceProxy;

import widget.EditorView;

@RunWith(RobolectricTestRunner.class)
public class AndroidJobsTest {
    /**
     * Builds a Bundle holding value under "key", so the answer can be checked by that key.
     */
    private static Bundle values(String value) {
        Bundle values = new Bundle();
        values.putString("key", value);
        return values;
    }

    @Test
    public void remoteServiceCallCompletesTheTaskWithTheServicesAnswer() {
        PlayServicesBinder service = new PlayServicesBinder("service.Api");
        TaskCompletionSource<Object> api = new TaskCompletionSource<>();
        // The request's values must come back as the task's result; getResult is read at once, so
        // the task must already be complete when accept returns.
        new MultiRoleHandler(new ApiRequest(values("api")), 9)
                .accept(new ApiClient(new ServiceProxy(service, "service.Api")), api);
        assertEquals("api", ((Bundle) api.getTask().getResult()).getString("key"));

        TaskCompletionSource<Object> remote = new TaskCompletionSource<>();
        // The same flow through the Remote types and kind 0, expecting this request's own Bundle
        // back.
        new MultiRoleHandler(new RemoteRequest(values("remote")), 0)
                .accept(new RemoteClient(new RemoteProxy(service, "service.Api")), remote);
        assertEquals("remote", ((Bundle) remote.getTask().getResult()).getString("key"));
    }

    @Test
    public void fragmentResultGoesToTheMostRecentLaunchOrIsLogged() {
        List<Object> delivered = new ArrayList<>();
        FragmentCoordinator coordinator = new FragmentCoordinator();
        // Only "second" is in the store, so the "first" launch has no fragment to reach.
        coordinator.store.fragments.put("second", new FragmentNode() {
            @Override
            public void onResult(int requestCode, int resultCode, Intent data) {
                delivered.add(List.of(requestCode, resultCode, data));
            }
        });
        coordinator.pendingLaunches.add(new LaunchRecord("first", 1));
        coordinator.pendingLaunches.add(new LaunchRecord("second", 2));
        MultiRoleHandler handler = new MultiRoleHandler(coordinator, 0);
        Intent data = new Intent("done");

        // Of the two launches, the one added last ("second", request 2) gets the first result,
        // with result code -1 and the same intent.
        handler.onResult(new ResultData(-1, data));
        assertEquals(List.of(List.of(2, -1, data)), delivered);
        // The next result finds the "first" record with no fragment, and the third finds no launch
        // left; both are only logged, so delivered keeps one entry.
        handler.onResult(new ResultData(-1, data));
        handler.onResult(new ResultData(-1, data));
        assertEquals(1, delivered.size());
        // The two log lines are checked in order under the FragmentManager tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FragmentManager");
        assertTrue(logs.get(0).msg.endsWith("unknown Fragment first"));
        assertTrue(logs.get(1).msg.startsWith("No Activities were started"));
    }

    @Test
    public void keyListenerIsWrappedOnceAndNumberListenersStayBare() {
        MultiRoleHandler handler = new MultiRoleHandler(new EditorView(new EditText(RuntimeEnvironment.getApplication())));
        KeyListener plain = TextKeyListener.getInstance();
        // A plain text listener comes back wrapped around the very same instance.
        KeyListener wrapped = handler.wrapKeyListener(plain);
        assertSame(plain, ((WrappedKeyListener) wrapped).listener);
        // Wrapping an already wrapped listener returns it as is, so wrappers never nest.
        assertSame(wrapped, handler.wrapKeyListener(wrapped));
        KeyListener digits = DigitsKeyListener.getInstance("0123");
        // A digits listener is returned bare, and null stays null.
        assertSame(digits, handler.wrapKeyListener(digits));
        assertNull(handler.wrapKeyListener(null));
    }

    @Test
    public void registeringTheWatcherDropsItsCallbackAndRefreshesOnceLoaded() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        // Text is set before the watcher is added, so this set is not counted as a refresh.
        editText.setText("hi");
        int[] refreshes = {0};
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                refreshes[0]++;
            }
        });
        EditorView view = new EditorView(editText);
        EmojiWatcher watcher = (EmojiWatcher) view.c;
        EmojiRegistry registry = EmojiRegistry.getInstance();
        // The callback is put in the shared registry by hand, to see whether registration changes
        // remove it.
        watcher.initCallback = new LoadCallback() {};
        registry.initCallbacks.add(watcher.initCallback);
        MultiRoleHandler handler = new MultiRoleHandler(view);
        try {
            // Registering leaves the callback in place.
            handler.setRegistered(true);
            assertTrue(registry.initCallbacks.contains(watcher.initCallback));
            // Unregistering switches the watcher off and drops its callback from the registry.
            handler.setRegistered(false);
            assertFalse(watcher.enabled);
            assertFalse(registry.initCallbacks.contains(watcher.initCallback));
            // Registering again while loading is unfinished must not touch the text.
            handler.setRegistered(true);
            assertEquals(0, refreshes[0]);
            handler.setRegistered(false);
            // With loadState at LOADED, the next registration turns the watcher on and sets the
            // text exactly once, leaving it as "hi".
            registry.loadState = EmojiRegistry.LOADED;
            handler.setRegistered(true);
            assertTrue(watcher.enabled);
            assertEquals(1, refreshes[0]);
            assertEquals("hi", editText.getText().toString());
        } finally {
            // The registry is a process-wide singleton, so its state is reset for other tests even
            // when an assertion fails.
            registry.loadState = 0;
            registry.initCallbacks.clear();
        }
    }

    @Test
    public void dialCharactersAreDigitsHashAndStar() {
        // Digits, the hash sign and the star are dial characters.
        for (char c : "0189#*".toCharArray()) {
            assertTrue(MultiRoleHandler.isDialCharacter(c));
        }
        // A plus sign, slash, colon, letter and space are not.
        for (char c : "+/:a ".toCharArray()) {
            assertFalse(MultiRoleHandler.isDialCharacter(c));
        }
    }
}
