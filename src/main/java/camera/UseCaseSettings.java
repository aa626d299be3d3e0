/*
 * Wraps one Settings instance in a public mutable field.
 */
package camera;

import config.Settings;

public class UseCaseSettings {
    public Settings settings;

    public UseCaseSettings(Settings settings) {
        this.settings = settings;
    }
}
