/*
 * Joins the encoding and decoding contracts into one serializer type.
 */
package app.reflect;

public interface RouteSerializerBase extends RouteEncoder, RouteSerializer {
}
