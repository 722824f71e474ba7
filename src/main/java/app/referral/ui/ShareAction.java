/*
 * Share action that sends a captured message from a captured context. Kinds 0 to 2 each target one
 * fixed app package through shareInvitationToPackage. Any other kind uses the general
 * shareInvitation path with no package.
 */
package app.referral.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareAction implements Function0 {
    public final int kind;
    public final Context context;
    public final String message;

    public ShareAction(Context context, String str, int i) {
        this.kind = i;
        this.context = context;
        this.message = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // The package names are literal strings, so a new target needs a new case and a
            // matching kind value wherever the action is built.
            case 0:
                ReferralScreenKt.shareInvitationToPackage(this.context, this.message, "com.whatsapp");
                return Unit.INSTANCE;
            case 1:
                ReferralScreenKt.shareInvitationToPackage(this.context, this.message, "com.facebook.katana");
                return Unit.INSTANCE;
            case 2:
                ReferralScreenKt.shareInvitationToPackage(this.context, this.message, "com.instagram.android");
                return Unit.INSTANCE;
            default:
                ReferralScreenKt.shareInvitation(this.context, this.message);
                return Unit.INSTANCE;
        }
    }
}
