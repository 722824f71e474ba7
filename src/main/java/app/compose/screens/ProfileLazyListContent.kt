/*
 * Fills a lazy list with the profile screen's five rows in a fixed order: ID card, action menu,
 * footer links, sign-out and account deletion. Each row is a content lambda built from the
 * constructor's values. invoke only wires them up and reads no state itself, so the two
 * MutableState flags are shared as they are between the rows and whoever built this object.
 */
package app.compose.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import app.compose.lambdas.NotifyQueue2
import app.compose.lambdas.ProfileItemLambda
import app.compose.lambdas2.ScreenContentLambda
import app.config.StringBundle
import app.main.ScreenLambda
import app.state.SettingsSuccess
import com.privolia.app.compose.viewmodel.ProfileViewModel
import com.privolia.app.models.UserProfile

private class ProfileLazyListContent(
    private val profileDisplay: ProfileDisplayData,
    private val clipboardManager: ClipboardManager,
    private val screenState: NotifyQueue2,
    private val navController: StringBundle,
    private val dialogState: MutableState<Boolean>,
    private val onEditProfile: () -> Unit,
    private val onOpenSettings: () -> Unit,
    private val onOpenHelp: () -> Unit,
    private val onOpenTerms: () -> Unit,
    private val onOpenPrivacy: () -> Unit,
    private val userState: SettingsSuccess,
    private val context: Context,
    private val deleteState: MutableState<Boolean>,
    private val userProfile: UserProfile?,
    private val profileViewModel: ProfileViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(
        scope: LazyListScope
    ) {
        // Keys are fixed strings and must stay distinct, because a lazy list rejects a repeated
        // key. They also let each row keep its state if the rows are reordered.
        scope.item(
            key = "user_id_card",
            content = ScreenLambda(
                profileDisplay,
                clipboardManager,
                screenState,
                navController,
                dialogState
            )
        )

        scope.item(
            key = "action_menu",
            content = ScreenContentLambda(
                navController,
                onEditProfile,
                onOpenSettings,
                onOpenHelp,
                onOpenTerms,
                onOpenPrivacy,
                1
            )
        )

        // Fully qualified because this is a different class from the imported
        // app.main.ScreenLambda used for the ID card.
        scope.item(
            key = "footer_links",
            content = app.compose.lambdas.ScreenLambda(
                navController,
                userState,
                context,
                4
            )
        )
        scope.item(
            key = "signout",
            content = ScreenSlotLambda(
                deleteState,
                0
            )
        )
        // Account deletion gets the nullable profile and the view model, not the deleteState flag
        // that the sign-out row uses.
        scope.item(
            key = "account_deletion",
            content = ProfileItemLambda(
                7,
                userProfile,
                profileViewModel
            )
        )
    }
}
