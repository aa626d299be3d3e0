/*
 * Provides one shared default instance through a static constant.
 */
package support;

public class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig();
}
