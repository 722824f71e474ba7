/*
 * Subclasses HeroRewardRevealLambda and always passes 10 to its constructor.
 */
package com.google.android.gms.internal.base;

import collection.HeroRewardRevealLambda;

public final class zam extends HeroRewardRevealLambda {
  public zam() {
    super(10);
  }
}
