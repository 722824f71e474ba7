package app.log.model;

import android.util.SparseArray;

public enum EventOverride {
    NOT_SET,
    EVENT_OVERRIDE;

    // lookup table by code number; built but not kept
    static {
        SparseArray array = new SparseArray<>();
        // Code numbers differ from ordinals: EVENT_OVERRIDE has ordinal 1 but code 5.
        array.put(0, NOT_SET);
        array.put(5, EVENT_OVERRIDE);
    }
}
