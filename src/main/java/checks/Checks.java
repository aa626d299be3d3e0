/*
 * Offers two guard helpers that throw on a null value or a false condition.
 */
package checks;

public class Checks {
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The message comes first here, the reverse of requireNonNull's argument order.
     */
    public static void checkCondition(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
