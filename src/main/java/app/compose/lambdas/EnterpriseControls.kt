/*
 * Provides the app's button and text field composables on top of Material 3. EnterpriseButton
 * resolves container and content colors from its variant unless the caller overrides them. It then
 * hands its text, optional icon or custom row content to LuxuryButtonSurface, which paints a
 * gradient background and shrinks slightly while pressed. CutePressScale gives the same spring
 * press effect to any content by reading press state from an interaction source that the wrapped
 * control must share. EnterpriseTextField wraps OutlinedTextField with the app's default colors, a
 * full-width modifier, and muted placeholder and supporting text.
 */
package app.compose.lambdas

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.components.AppColors
import theme.ButtonSizes
import app.theme.SpacingDp

private val lock = Icons.Filled.Lock

/**
 * Scales its content down to pressedScale while the shared source reports a press and enabled is
 * true, and springs back to 1 otherwise. With dampingRatio 0.5 the spring is underdamped, so the
 * release overshoots slightly before settling. The scale lives in a graphics layer, so the layout
 * size and neighbouring items stay put. The source must be the same instance passed to the wrapped
 * control, or no press is ever seen.
 */
@Composable
fun CutePressScale(
    modifier: Modifier,
    source: MutableInteractionSource,
    enabled: Boolean,
    pressedScale: Float = 0.97f,
    content: @Composable () -> Unit,
) {
    val pressed by source.collectIsPressedAsState()
    val scale by animateFloatAsState(
        targetValue = if (pressed && enabled) pressedScale else 1f,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 1500f,
        ),
        label = "cutePressScale",
    )
    Box(
        modifier = modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
        },
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * Draws a single-line button whose text ellipsizes, or the caller's row content when content is
 * non-null; in that case text and icon are ignored. Explicit containerColor and contentColor win
 * over the per-variant defaults; for example, Danger with both null resolves to appError behind
 * appTextPrimary. When disabled, onClick is replaced by an empty lambda in addition to passing
 * enabled, so a click cannot reach the caller's handler.
 */
@Composable
fun EnterpriseButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    variant: ButtonVariant = ButtonVariant.Primary,
    icon: ImageVector? = null,
    shape: Shape = RoundedCornerShape(SpacingDp.cornerRadius),
    containerColor: Color? = null,
    contentColor: Color? = null,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    val resolvedContainerColor = containerColor ?: when (variant) {
        ButtonVariant.Primary -> Color.Transparent
        ButtonVariant.Secondary -> Color.Transparent
        ButtonVariant.Quiet -> AppColors.appSurface
        ButtonVariant.Outline -> Color.Transparent
        ButtonVariant.Danger -> AppColors.appError
    }
    val resolvedContentColor = contentColor ?: when (variant) {
        ButtonVariant.Primary -> AppColors.appNavy
        ButtonVariant.Secondary -> AppColors.appNavy
        ButtonVariant.Quiet -> AppColors.appTextPrimary
        ButtonVariant.Outline -> AppColors.appTextPrimary
        ButtonVariant.Danger -> AppColors.appTextPrimary
    }
    // Content for the Material button branches below. The icon is tinted with the resolved content
    // color and gets 8 dp of end padding to separate it from the text.
    val buttonContent: @Composable RowScope.() -> Unit = {
        if (content != null) {
            content()
        } else {
            if (icon != null) {
                androidx.compose.material3.Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(16.dp),
                    tint = resolvedContentColor,
                )
            }
            Text(
                text = text,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
    // Every variant is drawn on the luxury surface.
    if (variant in ButtonVariant.values()) {
        // The surface receives the caller's modifier plus a minimum height of ButtonSizes.height.
        // Icon and text are centred both ways as a row, inside a surface that itself centres its
        // content.
        LuxuryButtonSurface(
            onClick = if (enabled) onClick else ({}),
            modifier = modifier.defaultMinSize(minHeight = ButtonSizes.height),
            shape = shape,
            enabled = enabled,
            content = {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (content != null) {
                        content()
                    } else {
                        if (icon != null) {
                            androidx.compose.material3.Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .size(16.dp),
                            )
                        }
                        Text(
                            text = text,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            },
        )
        // Returning here stops the Material button branches below from composing a second button.
        return
    }
    // One source is shared by CutePressScale and the inner button, so the scale follows the
    // button's own press state.
    val interactionSource = remember { MutableInteractionSource() }
    // Quiet uses an outlined button with a zero-width transparent border. Only contentColor is
    // overridden, so the container keeps the outlined defaults and resolvedContainerColor is not
    // used in this branch.
    if (variant == ButtonVariant.Quiet) {
        CutePressScale(
            modifier = modifier,
            source = interactionSource,
            enabled = enabled,
        ) {
            OutlinedButton(
                onClick = if (enabled) onClick else ({}),
                modifier = Modifier.defaultMinSize(minWidth = 0.dp, minHeight = ButtonSizes.height),
                enabled = enabled,
                shape = shape,
                interactionSource = interactionSource,
                border = androidx.compose.foundation.BorderStroke(0.dp, Color.Transparent),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = resolvedContentColor,
                ),
                contentPadding = PaddingValues(
                    horizontal = SpacingDp.groupGap,
                    vertical = SpacingDp.rowGap,
                ),
                content = buttonContent,
            )
        }
    } else {
        CutePressScale(
            modifier = modifier,
            source = interactionSource,
            enabled = enabled,
        ) {
            // Disabled buttons in this branch always use appNavy behind appSurface, whatever the
            // variant or the passed colors.
            Button(
                onClick = if (enabled) onClick else ({}),
                modifier = Modifier.defaultMinSize(minWidth = 0.dp, minHeight = ButtonSizes.height),
                enabled = enabled,
                shape = shape,
                interactionSource = interactionSource,
                border = androidx.compose.foundation.BorderStroke(0.dp, Color.Transparent),
                colors = ButtonDefaults.buttonColors(
                    containerColor = resolvedContainerColor,
                    contentColor = resolvedContentColor,
                    disabledContainerColor = AppColors.appNavy,
                    disabledContentColor = AppColors.appSurface,
                ),
                contentPadding = PaddingValues(
                    horizontal = SpacingDp.groupGap,
                    vertical = SpacingDp.rowGap,
                ),
                content = buttonContent,
            )
        }
    }
}

/**
 * Fixes the height at ButtonSizes.height, clips to shape and fills it with a vertical gradient
 * that has three stops when enabled and two when disabled. The brush is remembered per enabled
 * value, so it is rebuilt only when that flag flips. Its own interaction source drives a 0.97
 * press scale; clickable with enabled false emits no presses, so a disabled surface neither reacts
 * nor scales.
 */
@Composable
fun LuxuryButtonSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    val outerBrush = remember(enabled) {
        Brush.verticalGradient(
            colors = if (enabled) {
                listOf(Color(0xFFFFFFFF), Color(0xFFF1F4F8), Color(0xFFC9D1DC))
            } else {
                listOf(Color(0xFF9DA6B3), Color(0xFF7C8796))
            },
        )
    }
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(
        targetValue = if (pressed) 0.97f else 1f,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 1500f,
        ),
        label = "luxuryButtonScale",
    )

    Box(
        modifier = modifier
            .height(ButtonSizes.height)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .clip(shape)
            .background(outerBrush, shape)
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = enabled,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * maxLines defaults from singleLine: 1 when true and Int.MAX_VALUE when false, so a multi-line
 * field grows without limit unless the caller caps it. The field always fills the available width,
 * because fillMaxWidth is appended after the caller's modifier. colors defaults to
 * enterpriseTextFieldColors, evaluated in the caller's composition.
 */
@Composable
fun EnterpriseTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    placeholderText: String? = null,
    supportingText: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    leadingIcon: (@Composable () -> Unit)? = null,
    label: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    shape: Shape = RoundedCornerShape(SpacingDp.cornerRadius),
    colors: TextFieldColors = enterpriseTextFieldColors(),
) {
    // Makes textStyle the local text style for everything composed inside, in addition to passing
    // it to the field directly.
    CompositionLocalProvider(LocalTextStyle provides textStyle) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = readOnly,
            singleLine = singleLine,
            minLines = minLines,
            maxLines = maxLines,
            textStyle = textStyle,
            label = label,
            placeholder = if (placeholderText != null) {
                {
                    // The placeholder is built only for non-null text; a null value passes no
                    // slot, so the field shows no placeholder.
                    Text(
                        text = placeholderText,
                        color = AppColors.appTextMuted,
                    )
                }
            } else {
                null
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            supportingText = if (supportingText != null) {
                {
                    // Supporting text uses the same muted color as the placeholder; a null value
                    // passes no slot, so no supporting line is shown below the field.
                    Text(
                        text = supportingText,
                        color = AppColors.appTextMuted,
                    )
                }
            } else {
                null
            },
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            shape = shape,
            colors = colors,
        )
    }
}

/**
 * Maps the app palette onto outlined field states. Focus swaps the container from appAccentSoft to
 * appSurface and the border from appBorder to appBorderStrong. Disabled borders keep appBorder at
 * 42% alpha. In the error state only the cursor and border are set here; the other error colors
 * keep the library defaults.
 */
@Composable
private fun enterpriseTextFieldColors(): TextFieldColors {
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = AppColors.appTextPrimary,
        unfocusedTextColor = AppColors.appTextPrimary,
        disabledTextColor = AppColors.appTextMuted,
        focusedContainerColor = AppColors.appSurface,
        unfocusedContainerColor = AppColors.appAccentSoft,
        disabledContainerColor = AppColors.appFocus,
        cursorColor = AppColors.appAccent,
        errorCursorColor = AppColors.appError,
        focusedBorderColor = AppColors.appBorderStrong,
        unfocusedBorderColor = AppColors.appBorder,
        disabledBorderColor = AppColors.appBorder.copy(alpha = 0.42f),
        errorBorderColor = AppColors.appError,
        focusedLabelColor = AppColors.appTextPrimary,
        unfocusedLabelColor = AppColors.appTextSecondary,
        focusedPlaceholderColor = AppColors.appTextMuted,
        unfocusedPlaceholderColor = AppColors.appTextMuted,
    )
}
