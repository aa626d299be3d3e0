/*
 * Looks up a device quirk object by its class in a fixed list.
 */
package config;

import java.util.List;

public class QuirkSet {
    public List<?> quirks;

    public QuirkSet(List<?> quirks) {
        this.quirks = quirks;
    }

    /** The first quirk of that class, or null. */
    public Object find(Class<?> type) {
        for (Object quirk : quirks) {
            // isInstance matches subclasses too and skips null entries; when several match, list
            // order decides.
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
