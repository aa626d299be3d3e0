/*
 * Defines two shared keys; lookups must use these very instances, since SettingKey compares by
 * identity.
 */
package targets;

import config.SettingKey;

public class TargetKeys {
    public static final SettingKey TARGET_CLASS = new SettingKey("target.class");
    public static final SettingKey TARGET_NAME = new SettingKey("target.name");
}
