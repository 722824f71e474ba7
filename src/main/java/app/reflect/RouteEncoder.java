package app.reflect;

public interface RouteEncoder {
    codec.Descriptor descriptor();

    /**
     * Writes value through the given encoder, the counterpart of deserialize.
     */
    void serialize(encoding.Encoder encoder, Object value);
}
