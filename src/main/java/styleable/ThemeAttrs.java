/*
 * Holds fixed int arrays of attribute ids, one per field, for styled-attribute lookups.
 */
package styleable;

/** Styleable attribute id arrays. */
public abstract class ThemeAttrs {
    /**
     * The largest array, with 24 ids. Like every array here, it is in ascending order, as
     * Android's styled-attribute lookup expects. Keep new ids in sorted position, and note that
     * inserting one shifts the index of each later entry.
     */
    public static final int[] viewAttrs = {
        16843039, 16843040, 16843840, 2130903124, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903155, 2130903156, 2130903157, 2130903158, 2130903558, 2130903767, 2130903768, 2130903769, 2130903905, 2130903907, 2130903908, 2130903912, 2130903988, 2130903996, 2130904000
    };
    public static final int[] toolbarAttrs = {
        2130903204
    };
    public static final int[] segmentAttrs = {
        2130903147, 2130903148
    };
    /**
     * radioAttrs holds only the first id of segmentAttrs. Ids repeat across arrays, so changing
     * one array leaves the others untouched.
     */
    public static final int[] radioAttrs = {
        2130903147
    };
    public static final int[] textAttrs = {
        16843296, 16843916, 2130903433, 2130904013, 2130904014, 2130904015, 2130904016
    };
    public static final int[] dialogAttrs = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903124, 2130903125, 2130903364, 2130903441, 2130903583, 2130903585, 2130903586, 2130903587, 2130903589, 2130903590, 2130903968, 2130903988, 2130903996, 2130904058, 2130904059, 2130904208
    };
    public static final int[] scrollAttrs = {
        16843015, 2130903184, 2130903186, 2130903188, 2130903189, 2130903194, 2130903205, 2130903220, 2130903459, 2130903466, 2130904247
    };
    public static final int[] spinnerAttrs = {
        2130903194, 2130904247
    };
    public static final int[] chipAttrs = {
        2130903988, 2130903996
    };
    /**
     * cardAttrs and tabAttrs share their last two ids.
     */
    public static final int[] cardAttrs = {
        16843958, 16844159, 2130903720
    };
    public static final int[] tabAttrs = {
        16842804, 16844159, 2130903720
    };
    public static final int[] badgeAttrs = {
        2130903154
    };
    public static final int[] sliderAttrs = {
        2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903365, 2130903366, 2130903367, 2130903368, 2130903369
    };
    /**
     * switchAttrs begins with the same four ids as viewAttrs, then diverges.
     */
    public static final int[] switchAttrs = {
        16843039, 16843040, 16843840, 2130903124, 2130903149, 2130903358, 2130903988, 2130903996
    };
    public static final int[] menuAttrs = {
        16842804, 2130903455, 2130903456
    };
}
