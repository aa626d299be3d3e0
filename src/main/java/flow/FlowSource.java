/*
 * Declares a source that pushes its values into a given collector.
 */
package flow;

import coroutines.ResumeHandle;

public interface FlowSource {
    Object collect(ValueCollector collector, ResumeHandle continuation);
}
