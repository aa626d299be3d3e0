/*
 * Supplies an object on demand through a single get method.
 */
package components;

public interface InstanceSource {
    Object get();
}
