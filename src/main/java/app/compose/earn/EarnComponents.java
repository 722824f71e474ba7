/*
 * Holds the earn feature's theme colours and two composables, a detail section and the task detail
 * screen. Both follow the Compose restart-group protocol: they merge the caller's change flags
 * with their own checks, skip the body when nothing changed and the composer allows skipping, and
 * otherwise render. At the end each one registers a restart lambda that captures its arguments, so
 * the call can be replayed. detailSection fills defaults for omitted arguments before rendering a
 * section scaffold. taskDetailScreen reads the local Context and strings, installs a back handler,
 * and shows a scaffold with a shared top bar and a remembered content lambda.
 */
package app.compose.earn;

import android.content.Context;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.components.AppScaffold;
import app.compose.lambdas.EnterpriseCompositionKt;
import app.compose.lambdas.GuardedCallbackLambda;
import app.config.StringBundle;
import app.config.LocalStringsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import navigation.BackHandlers;
import theme.AppThemePalette;

public abstract class EarnComponents {
    public static final int noValue = 0;
    public static final long surface;
    public static final long background;
    public static final long accent;
    public static final long textPrimary;
    public static final long white;

    static {
        int stableFlag = AppThemePalette.stableFlag;
        // The colours are copied once from the theme palette when the class loads. background then
        // takes the same value as surface.
        surface = AppThemePalette.appSurfaceOverlay;
        accent = AppThemePalette.appAccent;
        textPrimary = AppThemePalette.appTextPrimary;
        white = AppThemePalette.appWhite;
        background = surface;
    }

    /**
     * i carries the caller's change flags and i2 the defaults mask. i2 bit 2 leaves out bodyText
     * (it becomes null), bit 4 leaves out body (empty string), bit 8 leaves out list (empty list)
     * and bit 16 leaves out z (false). title is never defaulted.
     */
    public static final void detailSection(String title, String bodyText, String body, List list, boolean z, Composer composer, int i, int i2) {
        // getClass throws a NullPointerException right away if title is null.
        title.getClass();
        Composer startRestartGroup = composer.startRestartGroup(201411552);
        // Compose change flags; bits in i2 mark arguments that take their defaults.
        int i3;
        // Each argument owns a 3-bit field starting at bit 1. When the caller left a field at
        // zero, the composer compares the argument with the stored value. The higher bit means
        // changed and the lower bit means unchanged, for example 4 or 2 for title and 32 or 16 for
        // bodyText.
        if ((i & 6) == 0) {
            i3 = (startRestartGroup.changed(title) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        if (i4 != 0) {
            // A defaulted argument gets both upper bits of its field, for example 48 for bodyText.
            // This sets that field's unchanged bit.
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= startRestartGroup.changed(bodyText) ? 32 : 16;
        }
        int i5 = i2 & 4;
        if (i5 != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= startRestartGroup.changed(body) ? 256 : 128;
        }
        int i6 = i2 & 8;
        if (i6 != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= startRestartGroup.changedInstance(list) ? 2048 : 1024;
        }
        int i7 = i2 & 16;
        if (i7 != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= startRestartGroup.changed(z) ? 16384 : 8192;
        }
        // Skipping needs bits 1, 4, 7, 10 and 13 all set (2+16+128+1024+8192 = 9362) and bit 0
        // clear. If one argument changed, say title giving 4 instead of 2, bit 1 stays clear and
        // the body runs in full.
        if ((i3 & 9363) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // The defaults overwrite the parameters themselves. The restart lambda at the end
            // therefore captures the defaulted values together with the unchanged i2.
            if (i4 != 0) {
                bodyText = null;
            }
            if (i5 != 0) {
                body = "";
            }
            if (i6 != 0) {
                list = CollectionsKt.emptyList();
            }
            if (i7 != 0) {
                z = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(201411552, i3, -1, "com.privolia.app.compose.screens.earn.DetailSection (TaskDetailScreen.kt:214)");
            }
            StringBundle stringBundle = LocalStringsKt.localStrings(startRestartGroup);
            // The subtitle is bodyText when it is given. Otherwise it is the bundle's fallback
            // subtitle if z is true, or null. For example, bodyText null with z true gives
            // stringBundle.fallbackSubtitle, while z false gives no subtitle.
            String subtitle = bodyText == null ? z ? stringBundle.fallbackSubtitle : null : bodyText;
            // Only title's change field (i3 & 14) is forwarded. body, list and z reach the section
            // through the remembered content lambda.
            EnterpriseCompositionKt.sectionScaffold(title, null, subtitle, null, ComposableLambdaKt.rememberComposableLambda(-1550851523, true, new ComposableSectionLambda(body, list, z), startRestartGroup, 54), startRestartGroup, i3 & 14 | 1572864);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup may return null. Only a non-null scope receives the mode 0 replay lambda
        // with the same i and i2.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposableScreenLambda(title, bodyText, body, list, z, i, i2, 0));
        }
    }

    /**
     * i2 holds the caller's change flags, and there is no defaults mask. onBack and item fill
     * slots 0 and 1 but get no change check, and in this body they are only handed to the restart
     * scope.
     */
    public static final void taskDetailScreen(WindowSizeClass onBack, String item, String elem, String id, int i, String id2, String iso, Function0 page, Function0 false2, Composer type, int i2) {
        // These are early NullPointerException checks for six of the reference arguments. item and
        // id2 are not checked here.
        onBack.getClass();
        elem.getClass();
        id.getClass();
        iso.getClass();
        page.getClass();
        false2.getClass();
        Composer startRestartGroup = type.startRestartGroup(1268104394);
        int iChanged = i2;
        if ((i2 & 384) == 0) {
            iChanged |= startRestartGroup.changed(elem) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            iChanged |= startRestartGroup.changed(id) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            iChanged |= startRestartGroup.changed(i) ? 16384 : 8192;
        }
        if ((196608 & i2) == 0) {
            iChanged |= startRestartGroup.changed(id2) ? 131072 : 65536;
        }
        if ((1572864 & i2) == 0) {
            iChanged |= startRestartGroup.changed(iso) ? 1048576 : 524288;
        }
        if ((12582912 & i2) == 0) {
            iChanged |= startRestartGroup.changedInstance(page) ? 8388608 : 4194304;
        }
        if ((i2 & 100663296) == 0) {
            iChanged |= startRestartGroup.changedInstance(false2) ? 67108864 : 33554432;
        }
        // 38347905 selects bit 0 and the unchanged bit of slots 2 to 8 (128+1024+...+33554432 =
        // 38347904). Skipping requires all those unchanged bits set and bit 0 clear.
        if ((iChanged & 38347905) == 38347904 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                int i3 = 1268104394;
                int i1 = -1;
                String str = "com.privolia.app.compose.screens.earn.TaskDetailScreen (TaskDetailScreen.kt:66)";
                ComposerKt.traceEventStart(i3, iChanged, i1, str);
            }
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            StringBundle bundle = LocalStringsKt.localStrings(startRestartGroup);
            // This selects page's field (slot 7, bits 22 to 24). It equals 8388608 when the check
            // above saw page as a changed instance, and that rebuilds the remembered back
            // callback.
            int c = iChanged & 29360128;
            boolean changedInstance = c == 8388608;
            Object rememberedValue = startRestartGroup.rememberedValue();
            // The wrapper around page is created once and reused until page changes. The empty
            // marker means the slot has not been filled yet.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new GuardedCallbackLambda(8, page);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // Back presses are routed to the remembered wrapper of page.
            BackHandlers.handleBack(6, 0, startRestartGroup, (Function0) rememberedValue, true);
            ComposableLambda topBar = TaskDetailLambdas.topBar;
            // The content lambda captures the strings, page, the task fields, the Context and
            // false2. It is remembered under a fixed key within this group.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1998303242, true, new TaskDetailContent(bundle, page, elem, i, id, iso, context, false2, id2, 0), startRestartGroup, 54);
            // The surface colour from the static fields is passed to the scaffold alongside the
            // shared top bar and the content.
            AppScaffold.show(null, topBar, null, null, null, surface, null, content, startRestartGroup, 805503024, 477);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // SurfaceUpdateScope receives every argument plus i2 so that it can replay this call.
            scopeUpdateScopeEndRestartGroup.updateScope(new SurfaceUpdateScope(onBack, item, elem, id, i, id2, iso, page, false2, i2));
        }
    }
}
