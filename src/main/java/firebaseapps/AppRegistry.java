/*
 * Caches one instance per name in a static map.
 */
package firebaseapps;

import java.util.HashMap;
import java.util.Map;

/** An app, one for each name. */
public class AppRegistry {
    private static final Map<String, AppRegistry> APPS = new HashMap<>();

    /**
     * synchronized makes concurrent first calls for the same name share one instance.
     */
    public static synchronized AppRegistry forName(String name) {
        return APPS.computeIfAbsent(name, n -> new AppRegistry());
    }
}
