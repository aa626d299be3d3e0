/*
 * Adds no members; it marks a ValueProvider as a factory type.
 */
package factories;

import providers.ValueProvider;

public interface InstanceFactory extends ValueProvider {
}
