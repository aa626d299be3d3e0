/*
 * Supplies the same stored value on every get call, never building a new one.
 */
package holders;

import factories.InstanceFactory;

public class ValueHolder implements InstanceFactory {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
