/*
 * Holds a size, a crop rectangle and a rotation, and compares and hashes by all three so instances
 * can key maps and sets.
 */
package camera;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

/** A value class: two details of the same size, crop rect and rotation are equal. */
public class ResolutionDetails {
    public Size size;
    public Rect rect;
    public int rotation;

    public ResolutionDetails(Size size, Rect rect, int rotation) {
        this.size = size;
        this.rect = rect;
        this.rotation = rotation;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null and accepts subclasses, so a subclass instance with equal
        // fields compares equal.
        if (!(o instanceof ResolutionDetails)) {
            return false;
        }
        ResolutionDetails other = (ResolutionDetails) o;
        return Objects.equals(size, other.size) && Objects.equals(rect, other.rect) && rotation == other.rotation;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares: two details built from equal Size and Rect
        // values and rotation 90 land in the same bucket.
        return Objects.hash(size, rect, rotation);
    }

    @Override
    public String toString() {
        return "ResolutionDetails{size=" + size + ", rect=" + rect + ", rotation=" + rotation + "}";
    }
}
