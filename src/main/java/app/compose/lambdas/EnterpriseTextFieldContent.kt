/*
 * Wraps OutlinedTextField so callers pass plain strings for the label and placeholder instead of
 * composable slots. invoke turns each non-null string into a Text slot and makes the field span
 * its parent's width. All other settings are forwarded as given. The leading icon is always absent
 * and the error state is always off. Each call to invoke rebuilds the slot lambdas from the stored
 * constructor values.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/** Shared outlined text field that always fills its parent width. */
class EnterpriseTextFieldContent(
    private val  modifier: Modifier,
    private val  label: String?,
    private val  placeholder: @Composable (() -> Unit)?,
    private val  placeholderText: String?,
    private val  supportingText: @Composable (() -> Unit)?,
    private val  value: String,
    private val  onValueChange: (String) -> Unit,
    private val  enabled: Boolean,
    private val  readOnly: Boolean,
    private val  textStyle: TextStyle,
    private val  trailingIcon: @Composable (() -> Unit)?,
    private val  visualTransformation: VisualTransformation,
    private val  keyboardOptions: KeyboardOptions,
    private val  singleLine: Boolean,
    private val  maxLines: Int,
    private val  minLines: Int,
    private val  shape: Shape,
    private val  colors: TextFieldColors
){
    @Composable
    operator fun invoke(): Unit{
        // fillMaxWidth is appended after the caller's modifier, so modifiers the caller supplies
        // are applied before the width constraint.
        val fieldModifier: Modifier = modifier.fillMaxWidth()
        // A null label leaves the label slot empty, and the field then shows no floating label.
        val labelContent: @Composable (() -> Unit)? =
            label?.let { text ->
                @Composable {
                    Text(text = text)
                }
            }
        // An explicit placeholder wins over the plain placeholder text.
        val placeholderContent: @Composable (() -> Unit)? =
            placeholder ?: placeholderText?.let { text ->
                @Composable {
                    Text(text = text)
                }
            }
        // isError is fixed to false and leadingIcon to null, so callers cannot turn on the error
        // styling or add a leading icon through this wrapper. The supporting text slot is
        // forwarded as supplied.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = fieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = labelContent,
            placeholder = placeholderContent,
            leadingIcon = null,
            trailingIcon = trailingIcon,
            supportingText = supportingText,
            isError = false,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            shape = shape,
            colors = colors,
        )
    }

}
