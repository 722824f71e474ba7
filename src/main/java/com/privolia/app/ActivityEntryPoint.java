/*
 * Empty entry-point interface installed in the activity component and linked by annotation to
 * ComposeMainActivity. ActivityComponentBase implements it, so the activity component can be cast
 * to it.
 */
package com.privolia.app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ComposeMainActivity.class
)
public interface ActivityEntryPoint {
}
