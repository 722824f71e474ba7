/*
 * Empty entry-point interface installed in the singleton component and linked by annotation to
 * privoliaApplication. HiltApplicationBase casts the application component to it.
 */
package com.privolia.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = privoliaApplication.class
)
public interface SingletonEntryPoint {
}
