/*
 * Contract for rebuilding a route object from a RouteDecoder with its descriptor.
 */
package app.reflect;

import androidx.navigation.serialization.RouteDecoder;

public interface RouteSerializer {
    kotlinx.serialization.descriptors.SerialDescriptor descriptor();

    Object deserialize(RouteDecoder decoder);
}
