/*
 * Supplies pieces of a ticket dialog that all work on one MutableState. Kind 0 is a drag handler
 * that adds positive drag amounts to a Float state. Kind 1 and the default render the trimmed
 * length of a String state out of 120 or 2000. Kind 2 draws an icon button whose click action is
 * remembered once per composition slot. The composable kinds draw only when their inputs changed
 * or the composer is not skipping.
 */
package app.compose.lambdas;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.screens.FlagToggleAction;
import app.ui.support.SupportComposables;
import app.ui.support.SupportScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class TicketCounterLambda implements Function2 {
    // 0 accumulates drag, 1 and the default show character counters, 2 shows the icon button
    public final int kind;
    /**
     * Holds a Float for kind 0 and a String for the counter kinds; the stored type must fit the
     * kind or the cast in invoke throws.
     */
    public final MutableState state;

    public TicketCounterLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0: {
                PointerInputChange change = (PointerInputChange) p1;
                float dragAmount = ((Number) p2).floatValue();
                // Only positive drags count. With state 10 and dragAmount 4, the state becomes 14;
                // zero or negative amounts leave the state unchanged and the pointer change
                // unconsumed.
                if (dragAmount > 0.0F) {
                    ProvidableCompositionLocal providableCompositionLocal = EnterpriseNotificationKt.LocalNotification;
                    mutableState.setValue(Float.valueOf(((Number) mutableState.getValue()).floatValue() + dragAmount));
                    // Consuming the change keeps other pointer handlers from also acting on this
                    // drag.
                    change.consume();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // Low bits equal to 2 while the composer is skipping mean nothing changed, so the
                // body is skipped. For example, changed 2 while skipping skips, and changed 3
                // draws.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-649651915, changed, -1, "com.sampleco.app.compose.screens.support.CreateTicketDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SupportScreen.kt:1021)");
                    }
                    // Counts characters after trimming, so "  hi " shows 2/120.
                    TextKt.Text__4IGK_g(StringsKt.trim((String) mutableState.getValue()).toString().length() + "/120", null, SupportScreenKt.counterTextColor, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Even when skipping, the group must be closed so the composer's slot table
                    // stays aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(285002489, changed, -1, "com.sampleco.app.compose.screens.support.CreateTicketDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SupportScreen.kt:1040)");
                    }
                    // The FlagToggleAction is created only on the first composition of this slot,
                    // when the remembered value is the Empty sentinel. It is reused afterwards, so
                    // the button keeps the same click action.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        Object created = new FlagToggleAction(mutableState, 11);
                        composer.updateRememberedValue(created);
                        remembered = created;
                    }
                    IconButtonKt.IconButton((Function0) remembered, null, false, null, null, (Function2) SupportComposables.iconButtonContent, composer, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-939775828, changed, -1, "com.sampleco.app.compose.screens.support.CreateTicketDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SupportScreen.kt:1076)");
                    }
                    // Same trimmed-length counter as kind 1, but against a limit of 2000.
                    TextKt.Text__4IGK_g(StringsKt.trim((String) mutableState.getValue()).toString().length() + "/2000", null, SupportScreenKt.counterTextColor, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
