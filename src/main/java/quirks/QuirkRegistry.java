/*
 * Exposes one static QuirkSet that is empty until replaced, so lookups return null by default.
 */
package quirks;

import config.QuirkSet;

import java.util.Collections;

/** The quirks of this device; the camera host sets them. */
public class QuirkRegistry {
    public static QuirkSet instance = new QuirkSet(Collections.emptyList());

    public static QuirkSet all() {
        return instance;
    }
}
