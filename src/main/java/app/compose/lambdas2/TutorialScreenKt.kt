/*
 * Builds a three-page onboarding tutorial from localized strings and passes it, with a pager
 * state, the context, the completion callback and a coroutine scope, to TutorialScreenContent
 * inside an AppScaffold tinted with the overlay color. TutorialPageContent draws one page. It
 * scales and fades that page depending on whether it is selected. WormPageIndicator draws one bar
 * per page and stretches the bar for the current index. markTutorialCompleted writes the
 * completion flags to two preference stores and then hands control back through the callback.
 */
package app.compose.lambdas2

import android.content.Context
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Diamond
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.Security
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.AppScaffold
import com.privolia.app.compose.theme.Dimens
import app.config.LocalStringsKt.LocalStrings
import app.config.SecurePrefsProvider
import app.compose.components.AppColors

private val initialPage: Int
    get() = 0

/**
 * These are computed getters, so each access reads the current AppColors value rather than a value
 * captured once when the file loads.
 */
private val overlayColor: Color
    get() { return AppColors.appSurfaceOverlay }

private val accentColor: Color
    get() { return AppColors.appAccent }

private val borderColor: Color
    get() { return AppColors.appBorder }

private val textPrimary: Color
    get() { return AppColors.appTextPrimary }

private val subtitleColor: Color
    get() { return AppColors.appTextSecondary }

/**
 * The icon and the texts share the same animated alpha, so the whole page fades as one unit while
 * only the icon box is scaled.
 */
@Composable
internal fun TutorialPageContent(page: TutorialPageData, isSelected: Boolean) {
    val targetScale = if (isSelected) 1.0f else 0.88f
    // A damping ratio of 0.7 is below 1, so the spring slightly overshoots 1.0 before it settles
    // when a page becomes selected.
    val animatedScale by animateFloatAsState(targetValue = targetScale, animationSpec = spring(dampingRatio = 0.7f, stiffness = 200f, visibilityThreshold = null), label = "scale")
    val targetAlpha = if (isSelected) 1.0f else 0.45f
    // The fade uses a fixed 400 ms tween, while the scale uses the spring, so the two can finish
    // at different moments.
    val animatedAlpha by animateFloatAsState(targetValue = targetAlpha, animationSpec = tween(durationMillis = 400, delayMillis = 0, easing = FastOutSlowInEasing), label = "alpha")
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.Spacing.large, vertical = 0.dp)) {
        // graphicsLayer scales and fades at draw time only, so the box keeps its 120dp layout size
        // and neighbouring elements do not move during the animation.
        Box(modifier = Modifier.size(120.dp).graphicsLayer { scaleX = animatedScale; scaleY = animatedScale; this.alpha = animatedAlpha }, contentAlignment = Alignment.Center) {
            Icon(imageVector = page.icon, contentDescription = null, modifier = Modifier.size(72.dp), tint = textPrimary)
        }
        Spacer(modifier = Modifier.height(Dimens.Spacing.XXL - Dimens.Spacing.small))
        // The alpha is applied again here because the text lies outside the icon's graphicsLayer.
        Column(modifier = Modifier.alpha(animatedAlpha), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            Text(text = page.title, style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold, letterSpacing = 0.4.sp), color = textPrimary, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(Dimens.Spacing.medium))
            Text(text = page.description, style = MaterialTheme.typography.bodyLarge.copy(lineHeight = 24.sp, letterSpacing = 0.15.sp), color = subtitleColor, textAlign = TextAlign.Center)
        }
    }
}

@Composable
fun TutorialScreen(windowSizeClass: WindowSizeClass, onFinished: () -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val strings = LocalStrings.current
    // The lambda returns a fixed 3, which must match the size of the pages list below, or pages
    // and indices will disagree.
    val pagerState = rememberPagerState(pageCount = { 3 })
    // The list is rebuilt on every recomposition, so its text follows the current LocalStrings
    // value.
    val pages = listOf(TutorialPageData(title = strings.tutorialPage1Title, description = strings.tutorialPage1Description, icon = Icons.Rounded.Diamond), TutorialPageData(title = strings.tutorialPage2Title, description = strings.tutorialPage2Description, icon = Icons.Rounded.EmojiEvents), TutorialPageData(title = strings.tutorialPage3Title, description = strings.tutorialPage3Description, icon = Icons.Rounded.Security))
    AppScaffold(containerColor = overlayColor) {
        TutorialScreenContent(it, pagerState, pages, context, onFinished, strings, coroutineScope)
    }
}

/**
 * Each indicator gets its own width and alpha animation, keyed by its position inside repeat.
 */
@Composable
internal fun WormPageIndicator(count: Int, currentIndex: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(2.0f.dp + Dimens.Spacing.small), verticalAlignment = Alignment.CenterVertically) {
        repeat(count) {
            val isSelected = currentIndex == it
            // The selected bar targets extraLarge × 4 and every other bar targets small × 2, so a
            // page change springs one bar wide and the previous one narrow.
            val targetWidth = if (isSelected) Dimens.Spacing.extraLarge * 4.0f else Dimens.Spacing.small * 2.0f
            val animatedWidth by animateDpAsState(targetValue = targetWidth, animationSpec = spring(dampingRatio = 0.7f, stiffness = 200f, visibilityThreshold = null), label = "width")
            val targetAlpha = if (isSelected) 1.0f else 0.45f
            val animatedAlpha by animateFloatAsState(targetValue = targetAlpha, label = "alpha")
            // The color switches instantly and only the width springs; a selected bar is always
            // full accent, and an unselected bar is the border color at the animated alpha.
            val targetColor = if (isSelected) accentColor else borderColor.copy(alpha = animatedAlpha)
            // Clipping to CircleShape rounds both ends of the thin bar into a pill.
            Box(modifier = Modifier.height(2.0f.dp + Dimens.Spacing.tiny).width(animatedWidth).clip(CircleShape).background(targetColor))
        }
    }
}

/**
 * Each store is written in its own try block, so a failure in one does not stop the other.
 */
internal fun markTutorialCompleted(context: Context?, onFinished: () -> Unit) {
    try {
        val prefs = SecurePrefsProvider.get(context)
        // apply() commits asynchronously, so the flags may not yet be on disk when onFinished
        // runs.
        prefs.edit().putBoolean("isTutorialCompleted", true).putBoolean("tutorial_completed", true).apply()
    } catch (e: Throwable) { }
    try {
        // A null context throws at the !! operator, and the catch below swallows it; mode 0 is
        // Context.MODE_PRIVATE.
        val oldPrefs = context!!.getSharedPreferences("app_prefs", 0)
        oldPrefs.edit().putBoolean("tutorial_completed", true).putBoolean("isTutorialCompleted", true).apply()
    } catch (e: Throwable) { }
    // The callback runs even if both writes failed.
    return onFinished.invoke()
}
