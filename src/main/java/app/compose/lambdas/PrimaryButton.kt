package app.compose.lambdas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.theme.SpacingDp

/** The main call-to-action button: EnterpriseButton in the given style. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Primary,
    shape: Shape = RoundedCornerShape(SpacingDp.cornerRadius),
    containerColor: Color? = null,
    contentColor: Color? = null,
    content: (@Composable RowScope.() -> Unit)? = null,
) = EnterpriseButton(text, onClick, modifier, variant = style, shape = shape, containerColor = containerColor, contentColor = contentColor, content = content)
