/*
 * Holds the arguments of one composable call so that Compose can run that call again when its
 * scope restarts. Each constructor stores its values in the shared first, second, action, title
 * and enabled slots and fixes the mode. invoke casts the slots back to the types that the chosen
 * composable expects and passes on the Composer it receives. Before the call, the stored changed
 * flags have 1 ORed in and go through updateChangedFlags. The defaults flags pass unchanged.
 */
package app.compose.earn;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import app.compose.components.AppPalette;
import app.compose.components.RedesignComponentsKt;
import app.compose.components.UniversalMedia;
import app.compose.wallet.TransactionHistoryScreenKt;

import com.privolia.app.compose.viewmodel.WalletViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda shared by several composables; the mode picks which one is re-invoked. */
public final class ComposableScreenLambda implements Function2 {

    public final Object first;
    public final Object second;
    public final Object action;
    public final String title;
    public final int defaultsFlags;
    public final int changedFlags;
    public final boolean enabled;
    public final int mode;

    /**
     * This is the general constructor, and its last argument sets the mode, so modes 0 and 2 are
     * built here. Arguments map to title, first, second and action in that order, then enabled,
     * changedFlags and defaultsFlags.
     */
    public ComposableScreenLambda(String str, Object obj, Object obj2, Object obj3, boolean z, int i, int i2, int i3) {
        this.mode = i3;
        this.title = str;
        this.first = obj;
        this.second = obj2;
        this.action = obj3;
        this.enabled = z;
        this.changedFlags = i;
        this.defaultsFlags = i2;
    }

    /**
     * Fixes mode 3, which invoke handles in its default branch. first stays an Object and reaches
     * UniversalMedia.show without a cast.
     */
    public ComposableScreenLambda(Object obj, String str, Modifier modifier, ContentScale contentScale, boolean z, int i, int i2) {
        this.mode = 3;
        this.first = obj;
        this.title = str;
        this.second = modifier;
        this.action = contentScale;
        this.enabled = z;
        this.changedFlags = i;
        this.defaultsFlags = i2;
    }

    /**
     * Fixes mode 1. The WindowSizeClass goes to first, the WalletViewModel to second, and the
     * Function0 to action, which are the slots that case 1 casts back.
     */
    public ComposableScreenLambda(WindowSizeClass onBack, WalletViewModel windowType, String screenTitle, boolean isVip, Function0 toHome, int i, int i3) {
        this.mode = 1;
        this.first = onBack;
        this.second = windowType;
        this.title = screenTitle;
        this.enabled = isVip;
        this.action = toHome;
        this.changedFlags = i;
        this.defaultsFlags = i3;
    }

    @Override
    public final Object invoke(Object item, Object item2) {
        switch (this.mode) {
            case 0:
                // Mode 0 replays detailSection. this.title is the section title, and first, second
                // and action hold bodyText, body and list in the order that detailSection stores
                // them in its updateScope call.
                String title = (String) this.first;
                String str = (String) this.second;
                List list = (List) this.action;
                EarnComponents.detailSection(this.title, title, str, list, this.enabled, (Composer) item, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultsFlags);
                return Unit.INSTANCE;
            case 1:
                WindowSizeClass onBack = (WindowSizeClass) this.first;
                WalletViewModel windowType = (WalletViewModel) this.second;
                Function0 toHome = (Function0) this.action;
                TransactionHistoryScreenKt.TransactionHistoryScreen(onBack, windowType, this.title, this.enabled, toHome, (Composer) item, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultsFlags);
                return Unit.INSTANCE;
            case 2:
                Function0 onClick = (Function0) this.first;
                Modifier modifier = (Modifier) this.second;
                AppPalette appPalette = (AppPalette) this.action;
                RedesignComponentsKt.actionPill(this.title, onClick, modifier, appPalette, this.enabled, (Composer) item, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultsFlags);
                return Unit.INSTANCE;
            // Every mode other than 0, 1 and 2 lands here, including mode 3 from the media
            // constructor.
            default:
                Modifier modifier2 = (Modifier) this.second;
                ContentScale contentScale = (ContentScale) this.action;
                UniversalMedia.show(this.first, this.title, modifier2, contentScale, this.enabled, (Composer) item, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultsFlags);
                return Unit.INSTANCE;
        }
    }
}
