/*
 * Shows a centered card that asks the user to confirm account deletion, with warning text, a
 * single choice among five reasons, a free-text confirmation field and a delete/cancel pair. The
 * card keeps no state of its own; every value lives in MutableState holders owned by the caller,
 * and it recomposes when they change. Picking a reason clears any shown error. Pressing delete
 * checks that a reason is chosen, sets isDeleting, then passes the reason text and the typed
 * confirmation to viewModel.deleteAccount. Its callback either closes the flow through
 * showConfirm, isConfirmed and navigateBack or shows the returned error, and both buttons stay
 * disabled while isDeleting is true.
 */
package app.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.StringBundle
import com.privolia.app.compose.viewmodel.ProfileViewModel

/**
 * Draws the deletion form and wires its two buttons to the caller's state holders. The three
 * nullable Boolean holders are only ever written here, never read, so the caller decides what null
 * means. selectedReason holds the reason's display text itself, and that same text is what
 * deleteAccount receives.
 */
@Composable
fun AccountDeletionSection(
    strings: StringBundle,
    viewModel: ProfileViewModel,
    selectedReason: MutableState<String?>,
    errorMessage: MutableState<String?>,
    confirmText: MutableState<String>,
    isDeleting: MutableState<Boolean>,
    showConfirm: MutableState<Boolean?>,
    isConfirmed: MutableState<Boolean?>,
    navigateBack: MutableState<Boolean?>
) {
    // Insets the card from the screen edges and centers it. On a 600dp by 800dp screen, 20dp on
    // each side leaves 560dp of width and 24dp top and bottom leaves 752dp of height for the card.
    Box(modifier = Modifier.fillMaxSize().padding(horizontal = 20.0.dp, vertical = 24.0.dp), contentAlignment = Alignment.Center) {
        // Continuing that example, fillMaxWidth asks for 560dp but widthIn caps it at 440dp, and
        // fillMaxHeight(0.85f) gives 752 × 0.85 = 639.2dp. Clip and background come before border,
        // so the fill and the outline share the rounded shape. The padding comes last, so content
        // sits 20dp by 18dp inside the border.
        Box(
            modifier = Modifier.fillMaxWidth().widthIn(max = 440.0.dp).fillMaxHeight(0.85f).clip(RoundedCornerShape(20.0.dp)).background(Color(0xFF000000)).border(1.0.dp, Color(0xFF333333), RoundedCornerShape(20.0.dp)).padding(horizontal = 20.0.dp, vertical = 18.0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                // Scrollable content; the action buttons below stay pinned at the bottom
                Column(modifier = Modifier.weight(1.0f).fillMaxWidth().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
                    // Round 52dp badge that holds the delete icon. It has no content description,
                    // so accessibility services skip it.
                    Box(
                        modifier = Modifier.size(52.0.dp).background(Color(0xFF1E1114), CircleShape).border(1.0.dp, Color(0xFF4A1E24), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(modifier = Modifier.size(26.0.dp), imageVector = Icons.Filled.DeleteForever, contentDescription = null, tint = Color(0xFFEF4444))
                    }
                    Spacer(modifier = Modifier.height(14.0.dp))
                    Text(text = strings.deleteAccountTitle, color = Color.White, fontSize = 18.0.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.height(12.0.dp))
                    Box(
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.0.dp)).background(Color(0xFF161012)).border(1.0.dp, Color(0xFF3B181E), RoundedCornerShape(12.0.dp)).padding(12.0.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Column(verticalArrangement = Arrangement.spacedBy(5.0.dp), horizontalAlignment = Alignment.Start) {
                            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                                Icon(modifier = Modifier.size(16.0.dp), imageVector = Icons.Filled.Warning, contentDescription = null, tint = Color(0xFFF87171))
                                Spacer(modifier = Modifier.width(6.0.dp))
                                Text(text = strings.deleteWarningTitle, color = Color(0xFFF87171), fontSize = 12.0.sp, fontWeight = FontWeight.Bold)
                            }
                            Text(text = strings.deleteWarningLine1, color = Color(0xFFE2E8F0), fontSize = 11.5.sp, lineHeight = 16.0.sp)
                            Text(text = strings.deleteWarningLine2, color = Color(0xFFE2E8F0), fontSize = 11.5.sp, lineHeight = 16.0.sp)
                            Text(text = strings.deleteWarningLine3, color = Color(0xFFE2E8F0), fontSize = 11.5.sp, lineHeight = 16.0.sp)
                            Text(text = strings.deleteWarningNote, color = Color(0xFF94A3B8), fontSize = 11.0.sp, lineHeight = 15.0.sp)
                        }
                    }
                    Spacer(modifier = Modifier.height(16.0.dp))
                    Text(text = strings.deleteReasonPrompt, modifier = Modifier.fillMaxWidth(), color = Color.White, fontSize = 13.0.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                    Spacer(modifier = Modifier.height(8.0.dp))
                    // The list is rebuilt from strings on every recomposition, so a new
                    // StringBundle changes the labels shown. A stored selection keeps matching
                    // only if its text still equals one of the new labels.
                    val options = listOf(strings.deleteReason1, strings.deleteReason2, strings.deleteReason3, strings.deleteReason4, strings.deleteReason5)
                    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.0.dp), horizontalAlignment = Alignment.Start) {
                        options.forEach {
                            // Selection is found by comparing strings. If two reason strings were
                            // equal, both rows would show as selected, and either row would store
                            // the same value.
                            val isSelected = selectedReason.value == it
                            Row(
                                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.0.dp)).background(if (isSelected) Color(0xFF1E1719) else Color(0xFF111111)).border(1.0.dp, if (isSelected) Color(0xFFEF4444) else Color(0xFF2A2A2A), RoundedCornerShape(10.0.dp)).clickable {
                                    // Clearing the error here lets the "reason required" message
                                    // disappear as soon as a reason is picked.
                                    selectedReason.value = it
                                    errorMessage.value = null
                                }.padding(horizontal = 12.0.dp, vertical = 9.0.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // Custom radio mark: a 16dp ring that gets an 8dp filled dot only
                                // when the row is selected.
                                Box(modifier = Modifier.size(16.0.dp).clip(CircleShape).border(1.5.dp, if (isSelected) Color(0xFFEF4444) else Color(0xFF64748B), CircleShape), contentAlignment = Alignment.Center) {
                                    if (isSelected) {
                                        Box(modifier = Modifier.size(8.0.dp).clip(CircleShape).background(Color(0xFFEF4444)))
                                    }
                                }
                                Spacer(modifier = Modifier.width(10.0.dp))
                                Text(text = it, color = if (isSelected) Color.White else Color(0xFFCBD5E1), fontSize = 12.5.sp, fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(14.0.dp))
                    Text(text = strings.deleteConfirmPrompt, modifier = Modifier.fillMaxWidth(), color = Color(0xFFCBD5E1), fontSize = 12.0.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Start)
                    Spacer(modifier = Modifier.height(6.0.dp))
                    // The typed text goes straight into confirmText and is passed to deleteAccount
                    // as typed. This screen checks nothing about what was entered. Its height can
                    // grow from 65dp to 100dp as text wraps.
                    OutlinedTextField(
                        value = confirmText.value,
                        onValueChange = { confirmText.value = it },
                        modifier = Modifier.fillMaxWidth().heightIn(min = 65.0.dp, max = 100.0.dp),
                        textStyle = TextStyle(fontSize = 12.5.sp),
                        placeholder = {
                            Text(text = strings.deleteConfirmHint, color = Color.Gray, fontSize = 12.5.sp)
                        },
                        shape = RoundedCornerShape(10.0.dp),
                        colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White, focusedContainerColor = Color(0xFF111111), unfocusedContainerColor = Color(0xFF111111), cursorColor = Color(0xFFEF4444), focusedBorderColor = Color(0xFFEF4444), unfocusedBorderColor = Color(0xFF2E2E2E))
                    )
                    // The error line appears only for non-blank text. The elvis fallback exists
                    // just to give Text a non-null String.
                    if (!errorMessage.value.isNullOrBlank()) {
                        Spacer(modifier = Modifier.height(8.0.dp))
                        Text(text = errorMessage.value ?: "", color = Color(0xFFF87171), fontSize = 12.0.sp, textAlign = TextAlign.Center)
                    }
                }
                // This sits after the weighted scroll column, so the gap and the buttons below
                // keep their full height whatever the content's length.
                Spacer(modifier = Modifier.height(10.0.dp))
                // The click lambda is remembered and rebuilt only when strings or viewModel
                // change. It reads every state holder's current value at click time, not at
                // composition time.
                Button(
                    onClick = remember(strings, viewModel) {
                        {
                            val reason = selectedReason.value
                            // Without a reason, no call is made and isDeleting stays false, so the
                            // button remains usable after the message appears.
                            if (reason == null) {
                                errorMessage.value = strings.deleteReasonRequired
                            } else {
                                errorMessage.value = null
                                // isDeleting is set before the call so the button disables and
                                // shows the spinner at once. This blocks a second tap from
                                // starting another deletion.
                                isDeleting.value = true
                                viewModel.deleteAccount(reason, confirmText.value) { error ->
                                    isDeleting.value = false
                                    // A null error is treated as success. The callback first
                                    // clears isDeleting on both paths, so the buttons come back
                                    // only on failure, while the form is still shown.
                                    if (error == null) {
                                        showConfirm.value = false
                                        isConfirmed.value = true
                                        navigateBack.value = true
                                    } else {
                                        // On failure, the chosen reason and the typed text are
                                        // kept, so pressing delete again retries with the same
                                        // inputs.
                                        errorMessage.value = error
                                    }
                                }
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth().height(44.0.dp),
                    enabled = !isDeleting.value,
                    shape = RoundedCornerShape(10.0.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFDC2626), contentColor = Color.White, disabledContainerColor = Color(0xFF7F1D1D)),
                    content = {
                        if (isDeleting.value) {
                            // Button lays out its content in a row, so the 20dp spinner and the
                            // label sit side by side while the deletion runs.
                            CircularProgressIndicator(modifier = Modifier.size(20.0.dp), color = Color.White, strokeWidth = 2.5.dp)
                            Text(text = "Deleting…", color = Color.White, maxLines = 1)
                        } else {
                            Text(text = strings.deleteButtonLabel, color = Color.White, fontWeight = FontWeight.Bold)
                        }
                    }
                )
                Spacer(modifier = Modifier.height(8.0.dp))
                TextButton(
                    onClick = remember {
                        {
                            // Besides being disabled through enabled, the handler checks
                            // isDeleting again, so cancel never closes the form mid-request.
                            if (!isDeleting.value) {
                                // Cancel only hides the form. selectedReason, confirmText and
                                // errorMessage keep their values, so a form reopened with the same
                                // holders shows the earlier input.
                                showConfirm.value = false
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isDeleting.value,
                    content = {
                        Text(text = strings.cancelLabel)
                    }
                )
            }
        }
    }
}
