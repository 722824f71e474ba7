/*
 * Builds the offerwall screen in Compose from a collapsing hero header, provider cards and a
 * section header. OfferwallScreen sets up a top app bar scroll state whose collapse range equals
 * the hero's height loss. It feeds that state's collapsedFraction into OfferwallHero as
 * revealProgress, which drives the hero's height, fades and scale. The screen also holds the
 * selected provider id and the search text, passes both with the view model state to
 * OfferwallContent, and enables back handling only while nothing is selected.
 * OfferwallProviderGridCard picks one accent color per provider and derives the card's rims, name
 * gradient and shadow from it.
 */
package app.ui.hero

import androidx.hilt.navigation.compose.hiltViewModel
import android.graphics.Color as AndroidColor
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.privolia.app.compose.viewmodel.OfferwallViewModel
import com.privolia.app.models.OfferwallProvider
import app.compose.components.AppColors
import app.compose.components.AppScaffold
import app.compose.components.EnterpriseDimens
import app.compose.components.GradientBackdrop
import app.compose.components.SparkleSectionHeader
import app.config.rememberStringBundle
import app.config.StringBundle
import app.ui.content.OfferwallContent
import androidx.activity.compose.BackHandler
import common.workutils.Companion.rememberSmoothFlingBehavior
import java.util.Locale

val heroIndex: Int = 0
private val stableFlag = 0 // the Compose stability flag of the theme holder: 0, stable
/**
 * Passed to AppScaffold as the screen's container color.
 */
val overlayColor: Color = AppColors.appSurfaceOverlay

/**
 * Shrinks from 190dp to 66dp plus the top inset as revealProgress goes from 0f to 1f, and hands
 * the derived fades and scale to OfferwallHeroContent.
 */
@Composable
fun OfferwallHero(
    onClick: () -> Unit,
    revealProgress: Float
) {
    // revealProgress: 0f = fully expanded hero, 1f = fully collapsed.
    val topInset = EnterpriseDimens.topInset()
    // These two heights must match expandedHeight and collapsedHeight in OfferwallScreen, whose
    // scroll range is their difference; changing only one pair makes collapsedFraction reach 1f
    // before or after the hero stops shrinking.
    val expandedHeight = 190.dp
    val collapsedHeight = 66.dp + topInset
    // Linear between the two heights: with a 24dp top inset the collapsed height is 90dp, and
    // revealProgress 0.5f gives 140dp.
    val heroHeight = androidx.compose.ui.unit.lerp(expandedHeight, collapsedHeight, revealProgress)
    // Fades faster than the hero shrinks: 0.5f gives 0.1, and the alpha reaches 0 near 0.556.
    val contentAlpha = (1.0f - 1.8f * revealProgress).coerceIn(0.0f, 1.0f)
    // Goes from 1.0 to 0.75 across the range; for inputs within 0f..1f the clamp never changes the
    // value.
    val contentScale = (1.0f - 0.25f * revealProgress).coerceIn(0.75f, 1.0f)
    // Stays 0 until 0.2f and reaches 1 at 0.75f, with 0.5f giving about 0.545, so the collapsed
    // title fades in while the expanded content is still fading out.
    val collapsedTitleAlpha = ((revealProgress - 0.2f) / 0.55f).coerceIn(0.0f, 1.0f)

    val strings: StringBundle = rememberStringBundle()
    // The backdrop gets the interpolated height as expanded, so it resizes on every progress
    // change.
    GradientBackdrop(background = AppColors.colorBackground, expanded = heroHeight, cornerRadius = 12.dp) {
        OfferwallHeroContent(topInset, contentAlpha, contentScale, revealProgress, onClick, strings, collapsedTitleAlpha)
    }
}

/**
 * Fixed 164dp card whose single accent color is reused by the outer rim, the logo rim, the name
 * gradient and the name shadow.
 */
@Composable
fun OfferwallProviderGridCard(
    provider: OfferwallProvider,
    index: Int,
    onClick: () -> Unit
) {
    // This source is shared by clickable and the pressed collector. Because clickable gets no
    // indication, the scale animation is the only press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // A damping ratio of 0.5 is underdamped, so the scale overshoots slightly as it springs back
    // to 1.0.
    val cardScale by animateFloatAsState(targetValue = if (pressed) 0.96f else 1.0f, animationSpec = spring(dampingRatio = 0.5f, stiffness = 200.0f), label = "providerGridCardScale")
    // Matches keyword substrings in the lowercased id followed by the name, in order, so the first
    // hit wins. With no hit, the index picks one of five fallback colors; index 7 gives 7 % 5 = 2,
    // the third entry.
    val baseAccentColor: Color = remember(provider.id, provider.name) {
        val signal: String = provider.id.lowercase(Locale.ROOT) + provider.name.lowercase(Locale.ROOT)
        when {
            signal.contains("bitlab") -> Color(4278355143L)
            signal.contains("adgate") -> Color(4279286145L)
            signal.contains("cpx") -> Color(4284704497L)
            signal.contains("aytet") || signal.contains("aye-t") -> Color(4289222135L)
            signal.contains("wannad") -> Color(4294286859L)
            signal.contains("torox") -> Color(4293870660L)
            signal.contains("offertoro") -> Color(4294538006L)
            signal.contains("monlix") -> Color(4278630100L)
            signal.contains("revlum") -> Color(4287323382L)
            signal.contains("notik") -> Color(4293675161L)
            else -> listOf(Color(4281908728L), Color(4294286859L), Color(4289222135L), Color(4279286145L), Color(4293675161L)).get(index % 5)
        }
    }
    // A usable nameColor overrides the keyword color. A missing '#' is prepended, so "ff8800"
    // becomes "#ff8800", and any text that parseColor rejects yields null instead of throwing.
    val nameParsedColor: Color? = remember(provider.nameColor) {
        val colorText: String? = provider.nameColor?.trim()?.toString()
        when {
            colorText.isNullOrBlank() -> null
            else -> {
                try {
                    androidx.compose.ui.graphics.Color(AndroidColor.parseColor(if (!colorText.startsWith("#")) "#" + colorText else colorText))
                } catch (ignored: Exception) {
                    null
                }
            }
        }
    }
    val accentColor: Color = nameParsedColor ?: baseAccentColor

    // Exact equality only: an accent that differs from these colors in any channel is not treated
    // as light. Light accents get a fixed gradient palette and a near-opaque black shadow.
    val isLightRosy: Boolean = when (accentColor) {
        Color.White -> true
        Color(4293060848L), Color(4294047225L) -> true
        else -> false
    }
    // Both ends of the gradient are white, so the name text shades from white at the edges through
    // the accent in the middle.
    val accentGradient: Brush = remember(accentColor, isLightRosy) {
        if (isLightRosy) {
            Brush.horizontalGradient(listOf(Color(4294967295L), Color(4294047225L), Color(4291548641L), Color(4294967295L)))
        } else {
            Brush.horizontalGradient(listOf(Color(4294967295L), Color(4294507260L), accentColor, accentColor.copy(alpha = 0.95f), Color(4294967295L)))
        }
    }
    // Keyed only on accentColor, which is enough because isLightRosy and accentGradient are both
    // computed from it.
    val namePlateStyle: TextStyle = remember(accentColor) {
        val fontSize = 15.75.sp
        val plateShadowColor = when {
            isLightRosy -> Color.Black.copy(alpha = 0.9f)
            else -> accentColor.copy(alpha = 0.5f)
        }
        TextStyle(
            brush = accentGradient,
            fontWeight = FontWeight.Companion.Black,
            fontSize = fontSize,
            textAlign = TextAlign.Companion.Center,
            letterSpacing = 0.8.sp,
            fontStyle = FontStyle.Companion.Italic,
            fontFamily = FontFamily.Companion.Serif,
            shadow = Shadow(plateShadowColor, Offset(0.0f, 2.5f), 6.0f)
        )
    }
    val shape = remember { RoundedCornerShape(18.dp) }
    val railShape = remember { RoundedCornerShape(18.dp) }
    val rimBrush = remember(accentColor) {
        Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.3f), Color.White.copy(alpha = 0.12f), accentColor.copy(alpha = 0.2f), Color.White.copy(alpha = 0.08f)))
    }
    val providerLogo: String = provider.getResolvedLogoUrl()
    val hasProviderLogo = providerLogo.isNotBlank()
    // Reading cardScale inside graphicsLayer moves the read to the layer phase, so the press
    // animation updates the transform without recomposing the card. Modifier order matters: shadow
    // comes before clip so it is drawn outside the rounded outline, and clip comes before
    // background and border so both follow the 18dp corners.
    Box(modifier = Modifier.fillMaxWidth().height(164.dp).graphicsLayer {
        val cardScaleValue = cardScale
        scaleX = cardScaleValue
        scaleY = cardScaleValue
    }.shadow(elevation = 10.dp, shape = shape, ambientColor = Color.Black.copy(alpha = 0.85f), spotColor = Color.Black).clip(shape).background(Color(4278980118L)).border(width = 1.dp, brush = rimBrush, shape = shape).clickable(interactionSource, null, onClick = onClick)) {
        if (hasProviderLogo) {
            // The logo is blurred to fill the card. The 1.1 scale enlarges it past the card
            // bounds, and the card's clip trims the overflow.
            AsyncImage(providerLogo, contentDescription = null, modifier = Modifier.fillMaxSize().blur(radius = 7.5.dp).graphicsLayer {
                scaleX = 1.1f
                scaleY = 1.1f
            }, contentScale = ContentScale.Companion.Crop)
            // The scrim darkens toward the bottom, from 0.08 to 0.72 alpha, behind the name plate.
            Box(modifier = Modifier.fillMaxSize().background(brush = Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.08f), Color.Black.copy(alpha = 0.32f), Color.Black.copy(alpha = 0.72f)))))
        } else {
            // Without a logo, the glow uses baseAccentColor, the keyword or index color, and
            // ignores a parsed nameColor.
            Box(modifier = Modifier.fillMaxSize().background(brush = Brush.radialGradient(colors = listOf(baseAccentColor.copy(alpha = 0.3f), Color(4279441190L), Color(4278650894L)))))
        }
        // SpaceBetween with the 1dp spacer first keeps the logo tile between the top edge and the
        // name plate, which sits at the bottom.
        Column(Modifier.fillMaxSize().padding(horizontal = 8.dp, vertical = 8.dp), Arrangement.SpaceBetween, Alignment.CenterHorizontally) {
            Spacer(Modifier.height(1.dp))
            // Darkened accent rim around the logo tile.
            val logoRimBrush = remember(accentColor) {
                // Blends the accent 28% and then 48% toward black, so the rim darkens from top to
                // bottom.
                val upperRim = lerp(accentColor, Color.Black, 0.28f)
                val lowerRim = lerp(accentColor, Color.Black, 0.48f)
                Brush.verticalGradient(listOf(upperRim.copy(alpha = 0.9f), lowerRim.copy(alpha = 0.72f)))
            }
            Box(modifier = Modifier.size(111.dp).clip(shape = railShape).border(width = 1.5.dp, brush = logoRimBrush, shape = railShape), contentAlignment = Alignment.Center) {
                if (hasProviderLogo) {
                    AsyncImage(providerLogo, contentDescription = provider.name, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Companion.Crop)
                } else {
                    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)), Alignment.Center) {
                        // Shows the first character uppercased; an empty name leaves the tile
                        // without a letter, while the plate below falls back to "Partner".
                        Text(
                            provider.name.take(1).uppercase(Locale.ROOT),
                            color = Color.White,
                            fontSize = 46.sp,
                            fontWeight = FontWeight.Black
                        )
                    }
                }
            }
            Box(Modifier.fillMaxWidth().background(Color.Transparent).padding(horizontal = 6.dp, vertical = 2.dp), Alignment.Center) {
                Text(
                    provider.name.ifBlank { "Partner" },
                    maxLines = 1,
                    overflow = TextOverflow.Companion.Ellipsis,
                    style = namePlateStyle
                )
            }
        }
    }
}

/**
 * Wraps SparkleSectionHeader with fixed padding and a fixed accent, passing title and subtitle
 * through unchanged.
 */
@Composable
fun SectionHeader(
    title: String,
    subtitle: String
) {
    Box(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        SparkleSectionHeader(title, subtitle, accent = Color(4281908728L))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OfferwallScreen(
    windowSizeClass: WindowSizeClass,
    model: OfferwallViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onProviderClick: (OfferwallProvider) -> Unit
) {
    // The State object itself, not its current value, is passed to OfferwallContent.
    val state = model.stateFlow.collectAsState()
    val context = LocalContext.current
    val flingBehavior = rememberSmoothFlingBehavior()

    // This and searchQuery are created once and handed to OfferwallContent; selectedProviderId
    // also gates the back handler.
    val selectedProviderId: MutableState<String?> = remember { mutableStateOf(null) }

    val searchQuery: MutableState<String> = remember { mutableStateOf("") }

    // Remembered per onBackClick, so BackHandler keeps the same lambda until the caller supplies a
    // new callback.
    val onBack: () -> Unit = remember(onBackClick) { { onBackClick() } }
    // Enabled only while no provider id is set; with a selection this handler does not consume
    // back presses.
    BackHandler(selectedProviderId.value == null, onBack)

    // The top bar collapses by exactly the distance the hero shrinks, so the hero is
    // fully collapsed once the scroll behavior reports collapsedFraction 1f.
    val density = LocalDensity.current
    val topInset = EnterpriseDimens.topInset()
    val expandedHeight = 190.dp
    val collapsedHeight = 66.dp + topInset
    // With a 24dp inset this is 190 - 90 = 100dp, converted to pixels at the current density.
    val collapseDistancePx: Float = with(density) {
        (expandedHeight - collapsedHeight).toPx()
    }

    val topAppBarState = rememberTopAppBarState()
    // The negative limit sets how far the bar can scroll away. The effect re-runs when the
    // distance changes, such as after a density or inset change.
    LaunchedEffect(collapseDistancePx) { topAppBarState.heightOffsetLimit = -collapseDistancePx }
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)
    // Read during composition and passed to the hero, so each scroll step recomposes this screen
    // with the new fraction.
    val collapsedFraction = scrollBehavior.state.collapsedFraction

    // Gates the content entrance animation.
    val contentVisible: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Set to true only after the first composition, so both animations start from their hidden
    // values and play once; starting at true would skip the entrance.
    LaunchedEffect(Unit) { contentVisible.value = true }

    val contentAlpha: Float by animateFloatAsState(
        targetValue = if (contentVisible.value) 1f else 0f,
        animationSpec = tween(durationMillis = 360, easing = FastOutSlowInEasing),
        label = "offerwall_alpha"
    )
    // Slides from 18 to 0 over the same 360ms as the fade.
    val contentTranslation: Float by animateFloatAsState(
        targetValue = if (contentVisible.value) 0f else 18f,
        animationSpec = tween(durationMillis = 360, easing = FastOutSlowInEasing),
        label = "offerwall_trans"
    )

    // Zero insets mean the scaffold adds no system bar padding to the content; the hero already
    // counts the top inset in its own height.
    val contentInsets = WindowInsets(0, 0, 0, 0)

    // The nested scroll connection lets the content's scroll reach the top bar state, which is
    // what collapses the hero.
    AppScaffold(modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection), topBar = { OfferwallHero(onBackClick, collapsedFraction) }, content = { contentPadding -> OfferwallContent(contentPadding, contentAlpha, contentTranslation, model, flingBehavior, context, state, searchQuery, selectedProviderId) }, containerColor = overlayColor, contentWindowInsets = contentInsets)
}
