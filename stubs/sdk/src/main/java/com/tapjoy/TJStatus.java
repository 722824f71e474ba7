// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), which no registry serves here. Only the members
// the app calls; it decides none of the app's rules and grants nothing by itself (offerwall rewards
// come from the backend).
package com.tapjoy;

public enum TJStatus {
    FALSE(0),
    TRUE(1),
    UNKNOWN(2);

    private final int value;

    TJStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TJStatus valueOf(int value) {
        for (TJStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
