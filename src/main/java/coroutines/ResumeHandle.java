/*
 * Marks the continuation object that collect and emit calls pass along.
 */
package coroutines;

public interface ResumeHandle {
}
