/*
 * Extends Settings with a private fresh HashMap, built only through create(), that can be read
 * with a fallback and written to.
 */
package config;

import java.util.HashMap;

public class MutableSettings extends Settings {
    private MutableSettings() {
        super(new HashMap<>());
    }

    public static MutableSettings create() {
        return new MutableSettings();
    }

    public Object retrieve(SettingKey key, Object fallback) {
        // containsKey is used rather than a null check, so a key stored with null returns null,
        // not the fallback.
        return values.containsKey(key) ? values.get(key) : fallback;
    }

    public void put(SettingKey key, Object value) {
        values.put(key, value);
    }
}
