/*
 * Decides whether a bottom sheet may move to a requested SheetValue, and both modes apply the same
 * rule. Any target other than Hidden is allowed, and getClass rejects a null target with a
 * NullPointerException.
 */
package app.compose.earn;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class SheetDismissGuard implements Function1 {
    public final int mode;
    public final ScrollState scrollState;
    public final MutableState keepOpen;
    public final MutableState isLoading;

    public SheetDismissGuard(ScrollState scrollState, MutableState keepOpen, MutableState isLoading, int mode) {
        this.mode = mode;
        this.scrollState = scrollState;
        this.keepOpen = keepOpen;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object sheetSetting) {
        SheetValue sheetValue = (SheetValue) sheetSetting;
        switch (this.mode) {
            case 0:
                sheetValue.getClass();
                // For Hidden the result is true when keepOpen is true, the scroll position is at
                // most 4 pixels, or isLoading is true. For example, Hidden with scroll 120 and
                // both flags false gives false.
                return sheetValue != SheetValue.Hidden || ((Boolean) keepOpen.getValue()).booleanValue() || scrollState.getValue() <= 4 || ((Boolean) isLoading.getValue()).booleanValue();
            default:
                sheetValue.getClass();
                return sheetValue != SheetValue.Hidden || ((Boolean) keepOpen.getValue()).booleanValue() || scrollState.getValue() <= 4 || ((Boolean) isLoading.getValue()).booleanValue();
        }
    }
}
