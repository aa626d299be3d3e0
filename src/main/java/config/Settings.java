/*
 * Holds setting values in a map keyed by SettingKey, open to subclasses and other classes.
 */
package config;

import java.util.HashMap;
import java.util.Map;

public class Settings {
    public final Map<SettingKey, Object> values;

    public Settings(Map<SettingKey, Object> values) {
        // The map passed in is kept, not copied, so the caller can still change these settings
        // through it.
        this.values = values;
    }

    /** A copy: later puts on the source do not reach it. */
    public static Settings from(MutableSettings settings) {
        return new Settings(new HashMap<>(settings.values));
    }
}
