/*
 * Composable content lambda with two variants, chosen by the constructor used. Variant 0 receives
 * a RowScope, remembers a transition spec and shows AnimatedContent whose content renders the
 * captured color, icon, body and title. Variant 1 receives a LazyItemScope and shows a payment
 * details card for a withdrawal method, with a click action and a 16 dp spacer below it. Both
 * variants skip their body when Compose allows skipping. Both call the trace start and end only
 * when tracing is active.
 */
package app.compose.lambdas;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import app.compose.components.EnterpriseUi;
import app.redeem.StepRowContent;

import com.privolia.app.models.WithdrawalMethod;

import java.util.Locale;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Variant 0: RowScope content of EnterpriseButton; variant 1: payment details item of a withdrawal method.
public final class ContentLambda implements Function3 {
    public final int variant;
    public final long color;
    /**
     * Holds the icon for variant 0 and the withdrawal method for variant 1; invoke casts it back
     * to the matching type.
     */
    public final Object content;
    /**
     * Holds the Function3 content for variant 0 and the Function0 click action for variant 1.
     */
    public final Function body;
    public final String title;

    public ContentLambda(long color, ImageVector icon, Function3 body, String title) {
        this.variant = 0;
        this.color = color;
        this.content = icon;
        this.body = body;
        this.title = title;
    }

    public ContentLambda(WithdrawalMethod method, Function0 body, long color, String title) {
        this.variant = 1;
        this.content = method;
        this.body = body;
        this.color = color;
        this.title = title;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                RowScope rowScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The body is skipped only when bit 0 of the mask is clear, bit 4 is set, and the
                // composer reports it may skip; otherwise the content is emitted.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1680218758, intValue, -1, "com.privolia.app.compose.designsystem.components.EnterpriseButton.<anonymous> (EnterpriseControls.kt:120)");
                    }
                    Boolean bool = Boolean.FALSE;
                    // The first composition stores a new NavConfigLambda in the slot, and later
                    // passes reuse it, so AnimatedContent keeps receiving the same transition-spec
                    // instance.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion_2.getEmpty()) {
                        rememberedValue = new NavConfigLambda(1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The target state is always FALSE here, and the remembered composable lambda
                    // wraps EnterpriseButtonContent2 with the captured color, icon, body and
                    // title.
                    AnimatedContentKt.AnimatedContent(bool, null, (Function1) rememberedValue, null, "enterpriseButtonState", null, ComposableLambdaKt.rememberComposableLambda(-681351479, true, new EnterpriseButtonContent2(this.color, (ImageVector) this.content, (Function3) this.body, this.title), composer, 54), composer, 1597824, 42);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                WithdrawalMethod method = (WithdrawalMethod) this.content;
                Function0 onClick = (Function0) this.body;
                LazyItemScope itemScope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1839444680, intValue, -1, "com.privolia.app.compose.screens.redeem.DetailsStep.<anonymous>.<anonymous>.<anonymous> (RedeemScreen.kt:1595)");
                    }
                    String name = method.getName();
                    String upperName;
                    // A null name becomes an empty string. Otherwise the name is upper-cased with
                    // Locale.ROOT, so "bank" becomes "BANK" whatever the device locale.
                    if (name != null) {
                        upperName = name.toUpperCase(Locale.ROOT);
                    } else {
                        upperName = "";
                    }
                    // Titled "Payment Details", with the upper-cased name as its value and onClick
                    // as its action; its body is a StepRowContent built from the color and title.
                    EnterpriseUi.detailsCard("Payment Details", null, upperName, onClick, ComposableLambdaKt.rememberComposableLambda(435634267, true, new StepRowContent(this.color, this.title, 0), composer, 54), composer, 24582, 2);
                    // A 16 dp spacer separates this card from the next lazy item.
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(16)), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
