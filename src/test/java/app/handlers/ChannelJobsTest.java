package app.handlers;

import static org.junit.Assert.assertEquals;

import engine.DartRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
    private final DartRunner runner = new DartRunner();

    private Object send(String channel, String method, Object arguments) {
        Object[] reply = {"no reply"};
        runner.send(channel, Arrays.asList(method, arguments), value -> reply[0] = value);
        return reply[0];
    }

    @Test
    public void mouseCursorKeepsTheRequestedKind() {
        MultiRoleHandler cursor = new MultiRoleHandler(runner);
        assertEquals(List.of(true), send("flutter/mousecursor", "activateSystemCursor", Map.of("kind", "click")));
        assertEquals("click", cursor.target);
        assertEquals(null, send("flutter/mousecursor", "other", Collections.emptyMap()));
    }
}
