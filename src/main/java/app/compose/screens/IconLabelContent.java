/*
 * Restart block for a row built from an icon, a tint, a title and a subtitle. It re-runs either
 * the promo FAQ card (kind 0) or the transaction detail row (any other kind) with the stored
 * values. The two constructors differ only in argument order and in the kind they fix: the one
 * taking the tint second sets kind 0, and the one taking it fourth sets kind 1.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.compose.wallet.TransactionDetailsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLabelContent implements Function2 {
    /**
     * Never passed in; it is set only by which constructor is called.
     */
    public final int kind;
    public final ImageVector icon;
    public final long tint;
    public final String title;
    public final String subtitle;
    public final int changedFlags;

    public IconLabelContent(
            ImageVector icon,
            String title,
            String subtitle,
            long tint,
            int changedFlags
    ) {
        this.kind = 1;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.tint = tint;
        this.changedFlags = changedFlags;
    }


    public IconLabelContent(final ImageVector icon, long tint,
                            final String title, final String subtitle,
                            int changedFlags) {

        this.kind = 0;
        this.icon = icon;
        this.tint = tint;
        this.title = title;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The changedArg above is only cast, so a non-Number value throws
                // ClassCastException, and the result is dropped. Each target takes these forced
                // flags first, then the tint and the composer, which is not the constructors'
                // order.
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PromoCodeScreenKt.PromoFaqCard(
                        updatedFlags, this.tint, composer, this.icon, this.title, this.subtitle);
                return Unit.INSTANCE;
            }

            default: {
                final Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TransactionDetailsDialogKt
                        .TransactionDetailRow(updatedFlags, tint,
                                composer,
                                icon,
                                title,
                                subtitle);
                return Unit.INSTANCE;
            }
        }

    }
}
