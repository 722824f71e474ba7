/*
 * Shows one of four pieces of screen content through a single function object, chosen by kind each
 * time it is invoked with a composer and change flags. Kinds 0 to 2 each draw a single text taken
 * from the captured string bundle. Any other kind draws a padded row with an add icon, a gap and a
 * label. Every branch casts its two untyped arguments and hands them to renderContent, and invoke
 * returns Unit once the content has run.
 */
package app.compose.lambdas2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.AppColors
import app.config.StringBundle

/**
 * Runs composable content with an explicitly supplied composer, the way a compiled
 * composable lambda is invoked.
 */
@Suppress("UNCHECKED_CAST")
internal fun renderContent(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * strings supplies the displayed text. kind selects the branch: 0, 1 and 2 each have their own
 * text, and every other value, including negative ones, falls through to the icon row.
 */
class ScreenContentLambda3(@JvmField val strings: StringBundle, @JvmField val kind: Int) : Function2<Any?, Any?, Any> {

    override fun invoke(composerArg : Any?,changedArg : Any?): Any {
        when(kind){
            0 -> {
                // The casts throw ClassCastException if the caller passes anything other than a
                // Composer and a boxed Int, so the argument order matters.
                val composer : Composer = composerArg as Composer
                val changed : Int = changedArg as Int
                // The change flags are passed through unmasked here, whereas ScreenItemLambda
                // keeps only the lowest bit before calling renderContent.
                renderContent(composer, changed) {
                    Text(
                        strings.loginMessage,
                        modifier = Modifier.Companion.fillMaxWidth(),
                        color = AppColors.appError,
                        textAlign = TextAlign.Companion.Center
                    )
                }
            }

            1 -> {
                val composer : Composer = composerArg as Composer
                val changed : Int = changedArg as Int
                renderContent(composer, changed) {
                    Text(
                        strings.accountDeletionNote,
                        color = Color(0xFF64748B),
                        fontSize = 12.sp,

                        )
                }

            }

            2 -> {
                val composer : Composer = composerArg as Composer
                val changed : Int = changedArg as Int
                renderContent(composer, changed) {
                    // The label is uppercased with Kotlin's locale-independent uppercase(), so the
                    // result does not vary with the device language. The colour is the surface
                    // colour at half opacity.
                    Text(
                        strings.promoCodeLabel.uppercase(),
                        modifier = Modifier.Companion.fillMaxWidth(),
                        color = AppColors.colorSurface.copy(alpha = 0.5f),
                        fontWeight = FontWeight.Companion.Bold,
                        textAlign = TextAlign.Companion.Center
                    )
                }

            }

            else -> {
                // The else branch repeats the same casts, so a wrong argument type fails here for
                // any kind outside 0 to 2.
                val composer : Composer = composerArg as Composer
                val changed : Int = changedArg as Int
                renderContent(composer, changed) {
                    Row(
                        modifier = Modifier.Companion.padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.Companion.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The content description is a fixed English string rather than one taken
                        // from the bundle, so screen readers announce it unchanged in every
                        // language.
                        Icon(
                            Icons.Default.Add,
                            contentDescription = "Create Ticket"
                        )
                        // The 8 dp spacer sets the gap between the icon and the label, and the row
                        // is vertically centred so the two line up.
                        Spacer(Modifier.Companion.width(8.dp))
                        Text(
                            strings.createTicketLabel,
                            fontWeight=FontWeight.Companion.Bold
                        )

                    }
                }

            }
        }
        return Unit
    }
}
