/*
 * Contract for writing a route value through an Encoder with its descriptor.
 */
package app.reflect;

public interface RouteEncoder {
    kotlinx.serialization.descriptors.SerialDescriptor descriptor();

    void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value);
}
