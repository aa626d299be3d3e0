/*
 * Declares an empty type with no state or behaviour of its own.
 */
package camera;

public class CameraUseCase {
}
