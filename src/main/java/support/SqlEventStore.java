/*
 * Holds two TimeSource instances, a StoreConfig and a SchemaHelper, all given at construction and
 * kept in public fields.
 */
package support;

import time.TimeSource;

public class SqlEventStore {
    public TimeSource wallClock;
    public TimeSource monotonicClock;
    public StoreConfig config;
    public SchemaHelper schema;

    public SqlEventStore(TimeSource wallClock, TimeSource monotonicClock, StoreConfig config, SchemaHelper schema) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schema = schema;
    }
}
