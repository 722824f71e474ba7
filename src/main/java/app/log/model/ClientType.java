/*
 * Lists the two client kinds a log request can be tagged with.
 */
package app.log.model;

public enum ClientType {
    UNKNOWN,
    ANDROID_FIREBASE;
}
