/*
 * Names a setting; equals is not overridden, so two keys with the same name are different keys and
 * lookups need the same instance.
 */
package config;

public class SettingKey {
    public String name;

    public SettingKey(String name) {
        this.name = name;
    }
}
