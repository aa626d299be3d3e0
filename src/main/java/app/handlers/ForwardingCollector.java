/*
 * Relays each emitted value, together with its continuation, straight to another ValueCollector.
 */
package app.handlers;

import coroutines.ResumeHandle;

import flow.ValueCollector;

/** Passes each value the upstream emits on to downstream. */
public class ForwardingCollector implements ValueCollector {
    public ValueCollector downstream;
    public int kind;

    public ForwardingCollector(ValueCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, ResumeHandle continuation) {
        // Returns downstream's own result unchanged, so whatever it gives back, a suspension
        // marker included, reaches the upstream caller as is; kind plays no part here.
        return downstream.emit(value, continuation);
    }
}
