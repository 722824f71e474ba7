/*
 * Restarts one of three header-style composables, each taking change flags, composer, modifier,
 * icon, title and subtitle in that order. kind 0 targets IconTitleHeader, 1 targets FeedbackHeader
 * and any other value targets IconTitleRow. The change value passed to invoke is read but not
 * used; the flags come from the captured changedFlags.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.compose.components.EnterpriseUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconTitleLambda implements Function2 {
    // selects which icon/title composable is restarted
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final ImageVector icon;
    /**
     * Change bits captured from the original call; invoke ORs in bit 0 before each restart.
     */
    public final int changedFlags;

    /**
     * Always yields kind 0, so invoke restarts IconTitleHeader.
     */
    public IconTitleLambda(String title, String subtitle, Modifier modifier, ImageVector icon, int changedFlags) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.icon = icon;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Here the flags come first, ahead of the composer, unlike the other restart
                // lambdas in this package.
                EnterpriseCompositionKt.IconTitleHeader(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.icon, this.title, this.subtitle);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                EnterpriseFeedbackKt.FeedbackHeader(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.icon, this.title, this.subtitle);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                EnterpriseUi.IconTitleRow(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.icon, this.title, this.subtitle);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes icon before modifier, the reverse of the first constructor, and takes the kind from
     * the caller.
     */
    public IconTitleLambda(String title, String subtitle, ImageVector icon, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
