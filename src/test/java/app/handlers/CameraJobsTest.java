/*
 * Robolectric tests of MultiRoleHandler in its camera roles: building use-case settings,
 * resolution details used as value objects, picking a device quirk, and answering for a
 * StreamConfigurationMap. Each test chooses a role through the constructor's argument types, then
 * reads target or calls the role's methods. The quirk test replaces the static
 * QuirkRegistry.instance and puts back an empty set in finally, so a failed assertion still leaves
 * no quirk behind for later tests.
 */
package app.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import camera.CameraUseCase;
import camera.UseCaseSettings;

import config.MutableSettings;
import config.QuirkSet;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import quirks.QuirkRegistry;

import targets.TargetKeys;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    @Test
    public void useCaseSettingsPinTheClassAndKeepTheCallersName() {
        // With only an int argument, target is a new settings object that holds the use-case class
        // and a generated name; only the name's prefix is checked.
        MutableSettings generated = (MutableSettings) new MultiRoleHandler(4).target;
        assertSame(CameraUseCase.class, generated.retrieve(TargetKeys.TARGET_CLASS, null));
        assertTrue(((String) generated.retrieve(TargetKeys.TARGET_NAME, null)).startsWith("camera.CameraUseCase-"));

        MutableSettings named = MutableSettings.create();
        named.put(TargetKeys.TARGET_NAME, "preview");
        // A name the caller supplies survives construction unchanged.
        MultiRoleHandler handler = new MultiRoleHandler(named);
        assertEquals("preview", named.retrieve(TargetKeys.TARGET_NAME, null));

        UseCaseSettings wrapper = handler.toWrapper();
        // Changing the caller's settings after toWrapper does not reach the wrapper, which still
        // reports "preview", so the wrapper keeps its own values instead of reading through to
        // named.
        named.put(TargetKeys.TARGET_NAME, "changed");
        assertEquals("preview", wrapper.settings.values.get(TargetKeys.TARGET_NAME));
        assertSame(CameraUseCase.class, wrapper.settings.values.get(TargetKeys.TARGET_CLASS));
    }

    @Test
    public void useCaseSettingsRejectAnotherClassBeforeAnyPut() {
        MutableSettings settings = MutableSettings.create();
        settings.put(TargetKeys.TARGET_CLASS, String.class);
        // A class other than CameraUseCase is rejected, and the settings are untouched afterwards:
        // the class is still String and no name was added, so the check runs before anything is
        // written.
        assertThrows(IllegalArgumentException.class, () -> new MultiRoleHandler(settings));
        assertSame(String.class, settings.retrieve(TargetKeys.TARGET_CLASS, null));
        assertNull(settings.retrieve(TargetKeys.TARGET_NAME, null));
    }

    @Test
    public void resolutionDetailsGiveEqualityHashAndText() {
        Set<MultiRoleHandler> set = new HashSet<>();
        set.add(new MultiRoleHandler(new Size(640, 480), new Rect(0, 0, 640, 480), 90));
        set.add(new MultiRoleHandler(new Size(640, 480), new Rect(0, 0, 640, 480), 90));
        set.add(new MultiRoleHandler(new Size(640, 480), new Rect(0, 0, 640, 480), 180));
        // Same size, crop and rotation make two handlers equal with equal hashes, so the set keeps
        // one of them; rotation 180 against 90 adds the second entry.
        assertEquals(2, set.size());
        MultiRoleHandler handler = new MultiRoleHandler(new Size(1, 2), new Rect(), 0);
        assertTrue(handler.equals(handler));
        // The handler's text is its target's text.
        assertEquals(handler.target.toString(), handler.toString());
    }

    @Test
    public void quirksComeFromTheDevicesSet() {
        ExtraCroppingQuirk quirk = new ExtraCroppingQuirk();
        QuirkRegistry.instance = new QuirkSet(List.of(quirk));
        try {
            // The registry is the same for both calls, so only the argument decides between the
            // registered quirk (23) and null (22).
            assertSame(quirk, new MultiRoleHandler(23).target);
            assertNull(new MultiRoleHandler(22).target);
        } finally {
            QuirkRegistry.instance = new QuirkSet(Collections.emptyList());
        }
    }

    @Test
    public void streamConfigurationMapAnswersOrGivesNothingWithoutMap() {
        Size size = new Size(640, 480);
        StreamConfigurationMap map = StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(35, size).addOutputSize(34, new Size(320, 240)).build();
        // The map has one output size for each of two formats, which lets the test check that
        // sizes are reported per format.
        MultiRoleHandler handler = new MultiRoleHandler(map, 0);
        Set<Integer> formats = new HashSet<>(List.of(handler.getOutputFormats()));
        assertTrue(formats.contains(35) && formats.contains(34));
        assertArrayEquals(new Size[] {size}, handler.getOutputSizes(35));
        assertEquals(map.getOutputMinFrameDuration(35, size), handler.getOutputMinFrameDuration(35, size));

        MultiRoleHandler none = new MultiRoleHandler(null, 0);
        assertNull(none.getOutputFormats());
        assertNull(none.getOutputSizes(35));
        // Without a map, formats and sizes are null and the minimum frame duration is 0.
        assertEquals(0L, none.getOutputMinFrameDuration(35, size));
        // A null size throws even when there is no map, so the size is checked before the missing
        // map is handled.
        assertThrows(NullPointerException.class, () -> none.getOutputMinFrameDuration(35, null));
    }
}
