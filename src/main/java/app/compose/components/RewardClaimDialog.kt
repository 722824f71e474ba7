/*
 * Shows a reward dialog after normalizing its caller-supplied text. Each label falls back to a
 * localized string when it is blank or holds a given default word, and otherwise has emoji removed
 * by stripEmoji. On first composition it triggers a long-press haptic and springs a scale value
 * from 0.88 to 1. That value, the haptic handle and the resolved labels go to
 * RewardClaimDialogContent inside a Dialog.
 */
package app.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.config.LocalStringsKt.LocalStrings
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun RewardClaimDialog(
    points: Int,
    title: String,
    pointsLabel: String,
    actionLabel: String,
    onDismiss: () -> Unit,
    coins: String = "Coins",
) {
    val current = LocalStrings.current
    val hapticFeedback = LocalHapticFeedback.current
    val animatable = remember { Animatable(0.88f) }
    val composition = rememberLottieComposition(LottieCompositionSpec.Url("https://assets.example/images/Trophy.json"))
    
    // An exact "Congratulations" or a blank title uses the localized default; otherwise emoji are
    // stripped, and a title that was only emoji, such as "🎉", also falls back.
    val displayTitle: String = if (title == "Congratulations" || title.isBlank()) {
        current.defaultTitle
    } else {
        val strippedTitle = stripEmoji(title)
        if (strippedTitle.isBlank()) current.defaultTitle else strippedTitle
    }
    
    val strippedPointsLabel = stripEmoji(pointsLabel)
    // The "COLLECT" check is case-sensitive. Otherwise the label is stripped and uppercased, and
    // one trailing "+" is removed, so "claim+" becomes "CLAIM".
    val actionLabelFinal: String = if (actionLabel.contains("COLLECT") || actionLabel.isBlank()) {
        current.collectLabel.uppercase()
    } else {
        val stripEmojiUpper = stripEmoji(actionLabel).uppercase()
        val suffix = stripEmojiUpper.removeSuffix("+")
        if (suffix.isBlank()) current.collectLabel.uppercase() else suffix
    }
    // The default argument "Coins" always takes the localized branch.
    val coinsLabelFinal: String = if (coins.contains("Coins")) {
        current.coinsLabel.uppercase()
    } else {
        coins.uppercase()
    }

    // Keyed on Unit, so the effect runs once per time the dialog enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        animatable.animateTo(1f, spring(dampingRatio = Spring.DampingRatioMediumBouncy))
    }

    // Back press dismisses but an outside tap does not, and turning off the platform default width
    // lets the content set its own width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        RewardClaimDialogContent(
            scale = animatable,
            haptic = hapticFeedback,
            onDismiss = onDismiss,
            title = displayTitle,
            message = strippedPointsLabel,
            lottieComposition = composition,
            points = points,
            pointsLabel = coinsLabelFinal,
            actionLabel = actionLabelFinal
        )
    }
}

/**
 * Null or blank input gives an empty string. Otherwise the regex removes characters in the Unicode
 * So and Cn categories and in the surrogate ranges, then trims, so "🎉 Well done" becomes "Well
 * done".
 */
fun stripEmoji(text: String?): String {
    if (text.isNullOrBlank()) return ""
    return text.replace(Regex("[\\p{So}\\p{Cn}\\uD83C-\\uDBFF\\uDC00-\\uDFFF]"), "").trim()
}
