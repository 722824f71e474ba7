package collect;

/**
 * Flags shared by the collections the components build; none is set.
 */
public final class CollectionDefaults {
  public static final int FLAGS = 0;

  private CollectionDefaults() {
  }
}
