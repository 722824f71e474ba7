/*
 * Holds an outlined button's settings and renders the button when invoked, so the settings can be
 * captured once and drawn later. The stored color and shape set the button's colors and outline.
 * onClick, the interaction source and the row content pass straight through to the button.
 */
package app.compose.lambdas

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.compose.components.AppColors
import theme.BorderDp
import theme.ButtonSizes

class OutlinedButtonContent(
    val enabled: Boolean,
    val contentColor: Long,
    val onClick: () -> Unit,
    val shape: Shape,
    val interactionSource: MutableInteractionSource,
    val content: @Composable RowScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // contentColor is a packed Compose Color value. Disabled content reuses it at 42 percent
        // alpha.
        val color = Color(contentColor.toULong())
        // The minimum height from ButtonSizes still lets taller content grow the button. The
        // border color stays the same whether the button is enabled or not.
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.defaultMinSize(minHeight = ButtonSizes.height),
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.outlinedButtonColors(contentColor = color, disabledContentColor = color.copy(alpha = 0.42f)),
            border = BorderStroke(BorderDp.width, AppColors.appBorderStrong),
            interactionSource = interactionSource,
            content = content,
        )
    }
}
