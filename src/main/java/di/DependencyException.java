/*
 * Unchecked exception carrying a message and, optionally, the underlying cause.
 */
package di;

public final class DependencyException extends RuntimeException {
    public DependencyException(final String message) {
        super(message);
    }

    public DependencyException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
