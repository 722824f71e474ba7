/*
 * A stateless singleton that queries the platform for the SDK extension version of one fixed
 * extension id on each call, without caching the result.
 */
package sdk;

import android.os.ext.SdkExtensions;

public final class SdkExtensionVersion {
    public static final SdkExtensionVersion INSTANCE = new SdkExtensionVersion();

    public final int version() {
        int extensionVersion;
        extensionVersion = SdkExtensions.getExtensionVersion(1000000);
        return extensionVersion;
    }
}
