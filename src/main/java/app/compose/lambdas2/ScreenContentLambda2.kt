/*
 * Renders one of two screen bodies from a single callable object, chosen by the mode that each
 * secondary constructor fixes. Both constructors put their arguments into shared untyped fields,
 * and invoke casts them back to the types that its mode expects. In mode 0 it draws a centred
 * column with title, message, a link, a login button and a text button. In any other mode it draws
 * the offerwall list inside a padded, layered container. Over that list it shows a message dialog
 * whenever messageState holds a string. Both bodies share detailState and messageState, and they
 * are also handed on to the click and list helpers.
 */
package app.compose.lambdas2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.AndroidViewModel
import app.compose.components.OfferwallUi
import app.compose.components.ScreenModifiers
import app.compose.lambdas.EnterpriseControls
import app.compose.components.AppScaffold
import com.privolia.app.compose.theme.Dimens
import app.compose.viewmodel.LoginViewModel
import app.compose.viewmodel.OfferwallViewModel
import modifiers.ModifierHelpers
import app.offerwall.OfferwallListContent
import app.config.StringBundle as AuthStrings
import app.compose.components.AppColors as AppColors2
import kotlinx.coroutines.CoroutineScope

/**
 * Screen content shared by two screens; [mode] 0 draws the login sheet body,
 * any other value draws the offerwall body.
 */
class ScreenContentLambda2 private constructor(
    val mode: Int,
    val textsOrState: Any,
    val scopeOrState: Any,
    val viewModel: AndroidViewModel,
    val actionOrFling: Any,
    val context: Context,
    val stateOrCallback: Any,
    val extraState: State<*>,
    val detailState: MutableState<*>,
    val messageState: MutableState<*>
) {
    /**
     * Offerwall constructor that sets mode 1. firstState and secondState go into textsOrState and
     * scopeOrState, flingBehavior into actionOrFling, and onOfferClick into stateOrCallback, which
     * is the order the else branch of invoke reads them back.
     */
    constructor(
        firstState: State<*>,
        secondState: State<*>,
        viewModel: OfferwallViewModel,
        flingBehavior: FlingBehavior,
        context: Context,
        onOfferClick: Function1<*, *>,
        extraState: State<*>,
        detailState: MutableState<*>,
        messageState: MutableState<*>
    ) : this(1, firstState, secondState, viewModel, flingBehavior, context, onOfferClick, extraState, detailState, messageState)

    /**
     * Login constructor that sets mode 0. The parameter order differs from the field order:
     * loadingState is stored in stateOrCallback, onLoggedIn in actionOrFling, and extraState in
     * extraState.
     */
    constructor(
        strings: AuthStrings,
        scope: CoroutineScope,
        context: Context,
        viewModel: LoginViewModel,
        onLoggedIn: Function0<*>,
        detailState: MutableState<*>,
        messageState: MutableState<*>,
        loadingState: MutableState<*>,
        extraState: MutableState<*>
    ) : this(0, strings, scope, viewModel, onLoggedIn, context, loadingState, extraState, detailState, messageState)

    /**
     * Only the offerwall branch uses argument, and there it must be PaddingValues. The login
     * branch ignores argument entirely.
     */
    @Composable
    operator fun invoke(argument: Any) {
        // Only 0 selects the login body, and every other value falls through to the offerwall
        // body. The two public constructors can only produce 0 or 1.
        when (mode) {
            0 -> {
                // These casts hold because the primary constructor is private, so mode 0 is only
                // reachable through the login constructor, which stores exactly these types in
                // these fields.
                val strings = textsOrState as AuthStrings
                val scope = scopeOrState as CoroutineScope
                val loginViewModel = viewModel as LoginViewModel
                val onLoggedIn = actionOrFling as Function0<*>
                val loadingState = stateOrCallback as MutableState<*>
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Drag handle
                    Box(
                        ModifierHelpers.roundedCorners(Modifier.width(40.dp).height(Dimens.Spacing.tiny), 2)
                            .background(AppColors2.neutral.copy(alpha = 0.2f))
                    )
                    Spacer(Modifier.height(Dimens.Spacing.extraLarge))
                    Text(
                        text = strings.title,
                        style = MaterialTheme.typography.headlineSmall.copy(
                            color = AppColors2.primary,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Serif
                        )
                    )
                    Spacer(Modifier.height(Dimens.Spacing.medium))
                    Text(
                        text = strings.message,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = AppColors2.textSecondary,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp
                        )
                    )
                    Spacer(Modifier.height(Dimens.Spacing.large))
                    // The click action is remembered without keys, so the instance built on first
                    // composition is reused on every recomposition.
                    Text(
                        text = strings.linkText,
                        modifier = ModifierHelpers.roundedCornersDp(6f, Modifier)
                            .clickable(onClick = remember { ToggleStatesAction(detailState, messageState, 1) })
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = Color(0xFFCBD5E1),
                        fontSize = 13.5.sp,
                        fontWeight = FontWeight.Medium,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(Dimens.Spacing.large))
                    // This remember is keyed, so the login action is rebuilt only when the scope,
                    // context, view model or callback passed as keys changes. Otherwise the same
                    // action instance survives recomposition.
                    val onLoginClick = remember(scope, context, loginViewModel, onLoggedIn) {
                        LoginSubmitAction(scope, context, loginViewModel, onLoggedIn, detailState, loadingState, extraState)
                    }
                    // The button label comes from AuthButtonLabel, and the text button below
                    // builds its label from the same class with a different second argument. Each
                    // label is cast to the RowScope slot type that the button expects.
                    EnterpriseControls.PrimaryButton(
                        strings.buttonText,
                        onLoginClick,
                        Modifier.fillMaxWidth()
                            .height(Dimens.Component.buttonHeight)
                            .shadow(
                                elevation = Dimens.Spacing.small,
                                spotColor = AppColors2.neutral.copy(alpha = 0.2f)
                            ),
                        false,
                        null,
                        null,
                        RoundedCornerShape(Dimens.Component.buttonRadius),
                        AppColors2.primary,
                        AppColors2.onPrimary,
                        rememberComposableLambda(-1931337741, true, AuthButtonLabel(strings, 0))
                            as @Composable RowScope.() -> Unit
                    )
                    Spacer(Modifier.height(Dimens.Spacing.medium))
                    // This onClick is remembered without keys, like the link action, so it keeps
                    // the action built on first composition.
                    TextButton(
                        onClick = remember { MutableStateAction(detailState, 3) },
                        content = rememberComposableLambda(582039104, true, AuthButtonLabel(strings, 1))
                            as @Composable RowScope.() -> Unit
                    )
                }
            }
            else -> {
                // An explicit cast, so calling this mode with anything other than PaddingValues
                // throws ClassCastException before anything is drawn.
                val paddingValues = argument as PaddingValues
                val firstState = textsOrState as State<*>
                val secondState = scopeOrState as State<*>
                val offerwallViewModel = viewModel as OfferwallViewModel
                val flingBehavior = actionOrFling as FlingBehavior
                val onOfferClick = stateOrCallback as Function1<*, *>
                // Content padding is applied before the graphics layer, so the layer's transforms
                // act on the already padded content. The layer block is remembered per pair of
                // states and is rebuilt only when either state object changes.
                val layerModifier = ScreenModifiers.contentPadding(Modifier, paddingValues)
                    .graphicsLayer(remember(firstState, secondState) { GraphicsLayerUpdate(firstState, secondState, 2) })
                // The list content receives detailState and messageState, the same instances that
                // the dialog below reads. Values the list writes into them therefore reach the
                // dialog on the next composition.
                AppScaffold.Container(
                    layerModifier,
                    false,
                    content = rememberComposableLambda(
                        160453760,
                        true,
                        OfferwallListContent(
                            offerwallViewModel,
                            flingBehavior,
                            context,
                            onOfferClick,
                            extraState,
                            detailState,
                            messageState
                        )
                    ) as @Composable () -> Unit
                )
                // messageState is read during composition, so writing a non-null String shows the
                // dialog and writing null removes it. A value that is not a String makes this cast
                // throw.
                val message = messageState.value as String?
                if (message != null) {
                    // detailState may hold null, and it is passed to the dialog as is. The dismiss
                    // action is remembered without keys and is bound to messageState.
                    OfferwallUi.MessageDialog(
                        message,
                        detailState.value as String?,
                        remember { MutableStateAction(messageState, 20) }
                    )
                }
            }
        }
    }
}
