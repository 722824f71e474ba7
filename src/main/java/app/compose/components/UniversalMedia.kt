/*
 * Chooses one of three renderings for a media source: a looping Lottie animation when url ends in
 * .json or .zip, a Coil image when model gives a usable string, or a centred wallet icon
 * otherwise. The fallback flag is keyed on model, so an image load error switches to the icon
 * until model changes. isPlaying is driven by the layout position and, together with autoPlay and
 * the low-resource flag, decides whether the animation advances.
 */
package app.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import helpers.rememberLowResourceMode

@Composable
fun UniversalMedia(
    model: Any?,
    url: String? = null,
    modifier: Modifier,
    scale: ContentScale,
    autoPlay: Boolean = true
) {
    val context = LocalContext.current
    val lowMemory = rememberLowResourceMode()
    val fallback = remember(model) { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(true) }
    // model is turned into a string. Blank text and the literal text "null" both count as no
    // source, so such a model falls through to the icon.
    val resolved = remember(model) { model?.toString()?.takeIf { it.isNotBlank() && it != "null" } }
    
    // Lottie files are recognised by their extension, ignoring fragment and query
    val isLottie = remember(url) {
        url?.let {
            // For example, "a/anim.JSON?v=2#top" becomes "a/anim.json" and is treated as Lottie.
            val clean = it.substringBefore('#').substringBefore('?').trim().lowercase()
            clean.endsWith(".json") || clean.endsWith(".zip")
        } ?: false
    }

    // A qualifying url takes priority, and model is then not used at all.
    if (isLottie && !url.isNullOrBlank()) {
        val composition by rememberLottieComposition(LottieCompositionSpec.Url(url))
        // restartOnPlay is false, so playback continues from the current progress when it resumes
        // after a pause instead of starting over.
        val progress by animateLottieCompositionAsState(
            composition,
            isPlaying = autoPlay && isPlaying.value && !lowMemory,
            restartOnPlay = false,
            iterations = LottieConstants.IterateForever
        )
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = modifier.onGloballyPositioned { coordinates ->
                // Pause the animation while the view has no visible area
                isPlaying.value = coordinates.isAttached && coordinates.boundsInWindow().height > 0f
            },
            contentScale = scale
        )
    } else if (!resolved.isNullOrBlank() && !fallback.value) {
        // The request is rebuilt only when the resolved string changes. INEXACT precision lets
        // Coil decode at a size that may differ from the target, and hardware bitmaps are allowed.
        val req = remember(resolved) {
            coil.request.ImageRequest.Builder(context)
                .data(resolved)
                .crossfade(false)
                .precision(coil.size.Precision.INEXACT)
                .allowHardware(true)
                .build()
        }
        coil.compose.AsyncImage(
            model = req,
            contentDescription = null,
            modifier = modifier,
            onState = { state ->
                if (state is AsyncImagePainter.State.Error) {
                    // Setting this recomposes into the icon branch. Because the flag is keyed on
                    // model, a new model gets a fresh load attempt.
                    fallback.value = true
                }
            },
            contentScale = scale
        )
    } else {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // The icon fills 60% of the box in each dimension and is tinted with the background
            // colour at 85% alpha.
            Icon(
                imageVector = Icons.Default.AccountBalanceWallet,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(0.6f),
                tint = AppColors.colorBackground.copy(alpha = 0.85f)
            )
        }
    }
}
