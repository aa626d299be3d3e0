/*
 * Resolves a name string to an object through a single method.
 */
package registry;

public interface NamedLookup {
    Object lookup(String name);
}
