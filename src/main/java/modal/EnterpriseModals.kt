/*
 * Compose wrappers give modals a common surface. EnterpriseDialog puts caller content in a Column
 * on an EnterpriseSurface inside a platform Dialog, and EnterpriseOutcomeDialog reuses it to show
 * a FeedbackContentLambda with a title, body, detail and confirm action.
 * EnterpriseModalSheetContent only styles sheet content, and the caller supplies the sheet that
 * hosts it.
 */
package modal

import app.compose.lambdas.EnterpriseSurface
import app.compose.lambdas.FeedbackContentLambda
import app.compose.lambdas.ButtonColors2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.SpacingDp
import app.compose.components.AppColors

@Composable
fun EnterpriseDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
    color: Color? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The Dialog shows while this composable is in composition; dismiss requests only call
    // onDismissRequest, and the caller's state must remove it.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        // The dialog body is a surface, filled with color when one is given, holding a column.
        EnterpriseSurface(modifier = modifier, backgroundBrush = color?.let { SolidColor(it) }, contentPadding = PaddingValues(SpacingDp.spacingLarge)) {
            Column { content() }
        }
    }
}

/**
 * Arguments reach EnterpriseSurface by position, so their order must follow that function's
 * parameter list, including the unnamed 0.96f and false.
 */
@Composable
fun EnterpriseModalSheetContent(
    modifier: Modifier,
    values: PaddingValues,
    content: @Composable ColumnScope.() -> Unit
) {
    // Only the top corners are rounded; the bottom corners keep their default of zero.
    EnterpriseSurface(
        modifier.fillMaxWidth(),
        RoundedCornerShape(topStart = SpacingDp.spacing32, topEnd = SpacingDp.spacing32),
        ButtonColors2.Floating,
        0.96f,
        false,
        null,
        null,
        values
    ) {
        Column { content() }
    }
}

/**
 * onDismiss defaults to onConfirm, so dismissing runs the confirm action unless a separate handler
 * is passed.
 */
@Composable
fun EnterpriseOutcomeDialog(
    title: String,
    body: String,
    detail: String,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = onConfirm,
    icon: ImageVector = Icons.Default.Error
) {
    EnterpriseDialog(onDismissRequest = onDismiss, modifier = modifier) {
        // The error color is passed whatever icon is chosen, and the feedback content is built and
        // invoked in place inside the dialog column.
        with(FeedbackContentLambda(icon, AppColors.Error, title, body, detail, onConfirm)) { invoke() }
    }
}
