/*
 * Builds a Material3 Button from values fixed at construction, and composes it each time invoke
 * runs. The caller's container and content colors drive both the enabled and disabled appearance.
 * The shape, click handler, interaction source and row content are passed through unchanged. The
 * button gets a fixed minimum height and a two-step elevation.
 */
package app.compose.lambdas

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.privolia.app.compose.theme.Dimens
import theme.ElevationDp

/** Enterprise button content: a Material3 button with a minimum height and dimmed disabled colors. */
class EnterpriseButtonContent(
    private val  enabled: Boolean,
    private val  containerColor: Color,
    private val  contentColor: Color,
    private val  onClick: () -> Unit,
    private val  shape: Shape,
    private val  interactionSource: MutableInteractionSource,
    private val  content: @Composable RowScope.() -> Unit
){
    @Composable
    operator fun invoke(): Unit{
        val modifier: Modifier = Modifier.defaultMinSize(minHeight = Dimens.buttonMinHeight)
        // The disabled colors are the enabled colors at reduced alpha, so a disabled button keeps
        // its hue but looks faded.
        val colors: ButtonColors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor.copy(alpha = 0.42f),
            disabledContentColor = contentColor.copy(alpha = 0.58f)
        )
        // Elevation rises from level1 to level2 on press and drops to zero when disabled, so a
        // disabled button has no shadow.
        val elevation: ButtonElevation = ButtonDefaults.buttonElevation(
            defaultElevation = ElevationDp.level1,
            pressedElevation = ElevationDp.level2,
            disabledElevation = 0.dp
        )
        // The caller-owned interactionSource is handed to the Button, so presses are reported to
        // it.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = elevation,
            content = content,
            interactionSource = interactionSource
        )
    }

}
