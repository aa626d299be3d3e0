/*
 * Holds process-wide emoji loading state in one eagerly built instance that every caller shares.
 */
package compat;

import emoji.LoadCallback;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** The one emoji registry. The loader sets loadState; callbacks waiting for it are kept under initLock. */
public class EmojiRegistry {
    public static final int LOADED = 1;
    private static final EmojiRegistry INSTANCE = new EmojiRegistry();

    public final ReentrantReadWriteLock initLock = new ReentrantReadWriteLock();
    public final Set<LoadCallback> initCallbacks = new HashSet<>();
    /**
     * volatile lets getLoadState read the loader's latest write from any thread without taking
     * initLock; the value starts at 0, and LOADED marks completion.
     */
    public volatile int loadState;

    public static EmojiRegistry getInstance() {
        return INSTANCE;
    }

    public int getLoadState() {
        return loadState;
    }
}
