package wrapping;

import app.reflect.Descriptor;

import wrappers.AppFonts;

public abstract class Wrapping {

  /* Returns the descriptor itself when it is resolved, otherwise a wrapper around it. */
  public static final Descriptor wrap(final Descriptor result) {
    // A null descriptor throws NullPointerException here.
    if (result.info().isResolved()) return result;
    return new AppFonts(result);
  }
}
