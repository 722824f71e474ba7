/*
 * Composable callback for the Compose runtime's (Composer, Int) call that draws an auth text block
 * from captured strings and a click handler. Variant 0 renders AuthTextSection, and every other
 * value renders AuthTextButtonSection; both get the same instruction, title, subtitle and onClick.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {

    public final int variant;
    public final String title;
    public final String subtitle;
    public final String instruction;
    public final Function0 onClick;
    public final int changed;

    /**
     * Arguments arrive as instruction, title, subtitle and are passed to the composable in that
     * same order.
     */
    public TextContentLambda(String instruction, String title, String subtitle, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.instruction = instruction;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (this.variant) {

            case 0: {

                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();

                // Setting bit 0 forces the callee to recompose; for example, a captured changed of
                // 0 becomes 1 before updateChangedFlags.
                int i = this.changed | 1;

                AuthComposables.AuthTextSection(this.instruction, this.title, this.subtitle, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();

                int i = this.changed | 1;

                AuthComposables.AuthTextButtonSection(this.instruction, this.title, this.subtitle, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
            }
        }
    }
}
