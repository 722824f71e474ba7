/*
 * Unchecked IllegalArgumentException subtype that carries only a message.
 */
package app.reflect;

public final class RouteSerializationException extends IllegalArgumentException {
    public RouteSerializationException(String message) {
        super(message);
    }
}
