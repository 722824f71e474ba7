/*
 * Renders one of two Compose bodies from a single class: a promo code screen body (kind 0) or a
 * create-ticket dialog body (kind 1). Each public constructor fixes the kind and stores its
 * kind-specific arguments in the four untyped slots model, data, action and handler. invoke reads
 * kind and casts those slots back to the types that constructor put there. Both bodies clear focus
 * and hide the software keyboard on a tap within their area. The title, category, expanded and
 * message states come from the caller and are only read and written here.
 */
package app.compose.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privolia.app.compose.viewmodel.PromoCodeViewModel
import app.compose.lambdas.EnterpriseButton as AppButton
import app.compose.lambdas.EnterpriseTextField as AppTextField
import app.compose.lambdas.ButtonStyle
import components.TextFieldSlot
import app.config.StringBundle
import containers.ScreenContainer
import promo.PromoCodeContentLambda
import support.TicketSubmitAction
import theme.AccentColor
import theme.PrimaryText

/**
 * Composable content lambda. Kind 0 is the promo code screen content,
 * kind 1 is the create ticket dialog content.
 */
class ComposeContentLambda private constructor(
    val kind: Int,
    val focusManager: FocusManager,
    val keyboardController: SoftwareKeyboardController,
    val model: Any,
    val titleState: MutableState<String>,
    val categoryState: MutableState<String>,
    val expandedState: MutableState<Boolean>,
    val data: Any,
    val messageState: MutableState<String>,
    val action: Any,
    val loading: Boolean,
    val handler: Any,
    val enabled: Boolean,
) : @Composable (Any?) -> Unit {

    /**
     * Builds kind 0 with model = viewModel, data = context, action = state and handler = counter.
     * The casts in the kind 0 branch of invoke must match this order, or composition fails with a
     * ClassCastException.
     */
    constructor(
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController,
        loading: Boolean,
        viewModel: PromoCodeViewModel,
        enabled: Boolean,
        context: Context,
        titleState: MutableState<String>,
        state: State<String>,
        categoryState: MutableState<String>,
        counter: MutableIntState,
        expandedState: MutableState<Boolean>,
        messageState: MutableState<String>,
    ) : this(
        0, focusManager, keyboardController, viewModel, titleState, categoryState, expandedState, context,
        messageState, state, loading, counter, enabled
    )

    /**
     * Builds kind 1 with model = strings, data = categories, action = onCancel and handler =
     * onSubmit. The casts in invoke check only the erased class (List, Function0, Function3), so a
     * wrong element type or signature passed here fails later, where the value is used.
     */
    constructor(
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController,
        strings: StringBundle,
        titleState: MutableState<String>,
        categoryState: MutableState<String>,
        expandedState: MutableState<Boolean>,
        categories: List<String>,
        messageState: MutableState<String>,
        onCancel: () -> Unit,
        loading: Boolean,
        onSubmit: (String, String, String) -> Unit,
        enabled: Boolean,
    ) : this(
        1, focusManager, keyboardController, strings, titleState, categoryState, expandedState, categories,
        messageState, onCancel, loading, onSubmit, enabled
    )

    /**
     * The slot values arrive as Any, and generic types cannot be verified at runtime, so the
     * unchecked-cast warnings are suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(receiver: Any?) {
        // Any kind other than 0 falls through to the ticket dialog branch, so only 0 selects the
        // promo code body.
        if (kind == 0) {
            run {
                // In kind 0 the receiver must be a non-null PaddingValues; a null receiver throws
                // here. Kind 1 never reads the receiver.
                val values = receiver as PaddingValues
                val viewModel = model as PromoCodeViewModel
                val context = data as Context
                val state = action as State<String>
                val counter = handler as MutableIntState
                // Padding is applied before pointerInput, so the tap detector covers only the area
                // inside the receiver's padding. All promo screen UI is delegated to
                // PromoCodeContentLambda, which gets the unpacked slots and the shared states.
                ScreenContainer(
                    Modifier
                        .padding(values)
                        .pointerInput(Unit) {
                            // Keyed on Unit, the detector starts once and is not restarted on
                            // recomposition. A tap clears focus first, which ends editing in any
                            // field, and then hides the keyboard.
                            detectTapGestures(onTap = {
                                focusManager.clearFocus()
                                keyboardController.hide()
                            })
                        },
                    false,
                    content = PromoCodeContentLambda(
                        loading, viewModel, enabled, context, titleState, state, categoryState, counter,
                        expandedState, messageState
                    ),
                )
            }
        } else {
            // Kind 1 builds a full-width ticket form with a title, a category picker, a
            // description and two action buttons.
            run {
                val strings = model as StringBundle
                val categories = data as List<String>
                // onCancel is handed straight to the cancel button. onSubmit is wrapped in
                // TicketSubmitAction further down.
                val onCancel = action as () -> Unit
                val onSubmit = handler as (String, String, String) -> Unit
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .pointerInput(Unit) {
                            // This is the same tap handling as kind 0, applied here to the whole
                            // form column.
                            detectTapGestures(onTap = {
                                focusManager.clearFocus()
                                keyboardController.hide()
                            })
                        },
                ) {
                    Text(
                        text = "New Ticket",
                        color = PrimaryText,
                        fontWeight = FontWeight.Bold,
                        fontSize = 20.sp,
                    )
                    Spacer(Modifier.height(16.dp))
                    // spacedBy puts 16.dp only between the three fields, not before the first or
                    // after the last.
                    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        // Every keystroke is written back to titleState, and this body recomposes
                        // with the new value.
                        AppTextField(
                            titleState.value,
                            { titleState.value = it },
                            Modifier.fillMaxWidth(),
                            strings.ticketTitleHint,
                            null, false, false, false, 0, 0, null,
                            TextFieldSlot(titleState, 1),
                            null, null, null, null,
                            RoundedCornerShape(12.dp),
                            OutlinedTextFieldDefaults.colors(
                                focusedTextColor = PrimaryText,
                                unfocusedTextColor = PrimaryText,
                                focusedBorderColor = AccentColor,
                                unfocusedBorderColor = Color.White.copy(alpha = 0.12f),
                            ),
                        )
                        // The Box anchors the DropdownMenu to the category field, so the menu
                        // opens at the field's position.
                        Box {
                            // The change callback is empty, so typing cannot alter the category.
                            // categoryState changes only when a dropdown item is clicked.
                            AppTextField(
                                categoryState.value,
                                {},
                                Modifier.fillMaxWidth(),
                                "Category",
                                null, false, true, false, 0, 0, null, null,
                                TextFieldSlot(expandedState, 2),
                                null, null, null,
                                RoundedCornerShape(12.dp),
                                OutlinedTextFieldDefaults.colors(
                                    focusedTextColor = PrimaryText,
                                    unfocusedTextColor = PrimaryText,
                                    focusedBorderColor = AccentColor,
                                    unfocusedBorderColor = Color.White.copy(alpha = 0.12f),
                                ),
                            )
                            // The menu's visibility follows expandedState. A tap outside or a back
                            // press calls onDismissRequest, which closes the menu and leaves the
                            // category unchanged.
                            DropdownMenu(
                                expanded = expandedState.value,
                                onDismissRequest = {
                                    expandedState.value = false
                                },
                                modifier = Modifier.background(Color(0xFF262626)),
                            ) {
                                // The loop adds one item per category, in list order. An empty
                                // list gives an empty menu. Duplicate entries appear as separate
                                // items that set the same value.
                                for (item in categories) {
                                    // Clicking an item stores it as the category and then closes
                                    // the menu.
                                    DropdownMenuItem(
                                        onClick = {
                                            categoryState.value = item
                                            expandedState.value = false
                                        },
                                        text = {
                                            Text(
                                                text = item,
                                            )
                                        },
                                    )
                                }
                            }
                        }
                        // Each edit to the description is written to messageState, in the same way
                        // as the title field.
                        AppTextField(
                            messageState.value,
                            { messageState.value = it },
                            Modifier.fillMaxWidth(),
                            strings.ticketDescriptionHint,
                            null, false, false, false, 4, 6, null,
                            TextFieldSlot(messageState, 3),
                            null, null, null, null,
                            RoundedCornerShape(12.dp),
                            OutlinedTextFieldDefaults.colors(
                                focusedTextColor = PrimaryText,
                                unfocusedTextColor = PrimaryText,
                                focusedBorderColor = AccentColor,
                                unfocusedBorderColor = Color.White.copy(alpha = 0.12f),
                            ),
                        )
                    }
                    Spacer(Modifier.height(24.dp))
                    // Both buttons take weight 1f, so they split the row width equally after the
                    // 12.dp gap.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // This button passes true in the position where the submit button passes
                        // enabled, and a click calls onCancel directly.
                        AppButton(
                            strings.cancelText,
                            onCancel,
                            Modifier.weight(1f),
                            true,
                            ButtonStyle.Quiet,
                            null, null, null, null, null,
                        )
                        // TicketSubmitAction receives loading, onSubmit and the title, message and
                        // category state holders themselves rather than their current values.
                        AppButton(
                            "Submit Ticket",
                            TicketSubmitAction(loading, onSubmit, titleState, messageState, categoryState),
                            Modifier.weight(1f),
                            enabled,
                            null, null,
                            RoundedCornerShape(12.dp),
                            AccentColor,
                            Color.Black,
                            null,
                        )
                    }
                }
            }
        }
    }
}
