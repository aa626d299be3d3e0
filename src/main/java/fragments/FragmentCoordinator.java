/*
 * Keeps launches that await a result in the order they were added, next to a store of fragments
 * looked up by their who string.
 */
package fragments;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class FragmentCoordinator {
    public final Deque<LaunchRecord> pendingLaunches = new ArrayDeque<>();
    public final Store store = new Store();

    /** The fragments, by who. */
    public static class Store {
        public final Map<String, FragmentNode> fragments = new HashMap<>();

        /**
         * Returns null for an unknown who, which callers must handle.
         */
        public FragmentNode findByWho(String who) {
            return fragments.get(who);
        }
    }
}
