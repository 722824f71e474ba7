/*
 * Marker class for Hilt's code generation: its AggregatedRoot annotation records the named
 * application class as a root annotated with HiltAndroidApp, so the aggregation step can find that
 * root.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
  root = "com.privolia.app.privoliaApplication",
  originatingRoot = "com.privolia.app.privoliaApplication",
  originatingRootPackage = "com.privolia.app",
  originatingRootSimpleNames = {
      "privoliaApplication"
  },
  rootSimpleNames = {
      "privoliaApplication"
  },
  rootPackage = "com.privolia.app",
  rootAnnotation = HiltAndroidApp.class
)
public class _com_privolia_app_privoliaApplication {
}
