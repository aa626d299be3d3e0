package emoji;

/** Waits in the emoji registry for loading to finish. */
public interface LoadCallback {
}
