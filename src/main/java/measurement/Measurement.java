/*
 * Declares attribution source and trigger registration and an API status query, each returning a
 * ResultFuture, plus a factory that wraps an ad-services MeasurementClient in a MeasurementImpl.
 */
package measurement;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.InputEvent;

import async.ResultFuture;

public abstract class Measurement {
  public abstract ResultFuture registerAttributionSource(Uri attributionSource, InputEvent inputEvent);

  public abstract ResultFuture registerAttributionTrigger(Uri trigger);

  public abstract ResultFuture getApiStatus();

  public static final MeasurementImpl create(Context context) {
    int sdk = Build.VERSION.SDK_INT;
    if (sdk >= 30) {
      sdkinfo.AdServicesVersion.INSTANCE.extensionVersion();
    }
    // Below API 30 the version counts as 0, so create returns null there and whenever the
    // extension version is under 5; for example, extension version 4 on API 33 gives null.
    int version = sdk >= 30 ? sdkinfo.AdServicesVersion.INSTANCE.extensionVersion() : 0;

    adservices.MeasurementClient impl = null;
    if (version >= 5) {
      impl = new adservices.MeasurementClient(context);
    }

    return impl != null ? new MeasurementImpl(impl) : null;
  }
}
