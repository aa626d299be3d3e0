/*
 * Tags a clock with a kind number and resolves time zone ids.
 */
package time;

import java.util.TimeZone;

/** A clock: kind 18 is the wall clock, 17 the uptime clock. */
public class TimeSource {
    public int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }

    /** The time zone of that id, or fallback for an id that names none. */
    public Object resolve(String name, Object fallback) {
        TimeZone zone = TimeZone.getTimeZone(name);
        // getTimeZone gives GMT for an unknown id, so comparing ids spots it: "Europe/Paris"
        // returns that zone, "Nowhere/Zone" returns fallback.
        return zone.getID().equals(name) ? zone : fallback;
    }
}
