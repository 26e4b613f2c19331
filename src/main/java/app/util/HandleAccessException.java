/*
 * Checked exception that wraps an IllegalAccessException as its cause, so callers must catch or
 * declare it.
 */
package app.util;

public final class HandleAccessException extends Exception {
    public HandleAccessException(IllegalAccessException cause) {
        super(cause);
    }
}
