/*
 * Null-safe equality: true for the same reference or two nulls, otherwise the result of
 * first.equals(second).
 */
package app.format;

public final class ObjectUtils {
    public static boolean isEqual(Object first, Object second) {
        return (first == second) || ((first != null) && (first.equals(second)));
    }
}
