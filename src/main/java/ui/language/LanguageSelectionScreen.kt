/*
 * Shows a full-screen language picker: a header, a scrolling list of rows built from
 * `Languages.languages`, and a confirm button. Tapping a row only stores it in `cur`. That
 * highlights the row and reveals the confirm button, and only the button's click hands the stored
 * language to `onSelect`. On first composition the whole content fades from transparent to opaque,
 * because a `LaunchedEffect` flips a flag that `animateFloatAsState` follows.
 */
package ui.language

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.AppScaffold
import app.config.AppLocale as Language
import app.config.LocalePreferences
import app.config.Languages
import app.config.rememberStringBundle

/**
 * Clips everything drawn after it to a rounded shape whose radius is taken in dp. In `Item` it
 * comes before `background` and `clickable`, so both the black fill and the press ripple follow
 * the rounded corners.
 */
private inline fun Modifier.roundCorners(cornerRadius: Float): Modifier {
    return this.clip(RoundedCornerShape(cornerRadius.dp))
}

/**
 * Strokes the same rounded outline as `roundCorners`. Passing the same radius to both keeps the
 * border on the clipped edge.
 */
private inline fun Modifier.cornerBorder(cornerRadius: Float, borderWidth: Dp, color: Color): Modifier {
    return this.border(borderWidth, color, RoundedCornerShape(cornerRadius.dp))
}

/**
 * Draws one language row. `selected` changes three things: the border becomes translucent white
 * instead of dark gray, the title becomes bold, and a check mark appears at the end of the row.
 */
@Composable
fun Item(region: Language, selected: Boolean, onClick: () -> Unit) {
    val border = if (selected) Color.White.copy(alpha = 0.45f) else Color(0xFF1F1F24)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(65.dp)
            .roundCorners(cornerRadius = 15f)
            .background(Color.Black)
            .cornerBorder(cornerRadius = 15f, borderWidth = 1.dp, color = border)
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp, vertical = 0.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val code = region.flagCountryCode
            // Only a two-character code becomes a flag; any other length falls back to a plain
            // white flag.
            val flag = if (code.isBlank() || code.length != 2) {
                "\uD83C\uDFF3"
            } else {
                // Shift each letter of the code onto its regional indicator symbol
                val offset = 0x1F1E6 - 'A'.code
                // Letters map onto the regional indicator symbols starting at U+1F1E6. For "de",
                // 'D' (68) plus offset gives 0x1F1E9 and 'E' gives 0x1F1EA, and that pair renders
                // as one flag.
                val first = code[0].uppercaseChar().code + offset
                val second = code[1].uppercaseChar().code + offset
                // These code points lie above 0xFFFF, so `toChars` returns a surrogate pair and
                // each letter adds two UTF-16 chars.
                String(Character.toChars(first)) + String(Character.toChars(second))
            }

            Text(text = flag, fontSize = 32.sp, modifier = Modifier.padding(horizontal = 2.dp))
            Spacer(Modifier.width(16.dp))

            // `weight(1f)` gives the text column all width left after the flag and spacer. Long
            // names are then cut with an ellipsis instead of pushing the check mark off the row.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = region.region,
                    color = Color.White,
                    softWrap = false,
                    fontSize = 15.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    text = "${region.nativeName} \u00b7 ${region.englishName}",
                    color = Color(0xFF8E95A8),
                    fontSize = 12.sp,
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // The check mark grows and fades in from zero size when the row becomes selected, and
            // reverses when selection moves to another row.
            AnimatedVisibility(
                visible = selected,
                enter = fadeIn(initialAlpha = 0.0f) + scaleIn(initialScale = 0.0f),
                exit = fadeOut(targetAlpha = 0.0f) + scaleOut(targetScale = 0.0f),
            ) {
                Text(text = "\u2713", color = Color.White)
            }
        }
    }
}

@Composable
fun LanguageSelectionScreen(
    windowSizeClass: WindowSizeClass,
    onSelect: (Language) -> Unit,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    label: String,
) {
    val context = LocalContext.current
    // `remember` keeps one instance per composition, so recomposing does not construct it again.
    val locale = remember { LocalePreferences(context) }
    val t = rememberStringBundle()
    // Holds the tapped language; it stays null until the first tap. With plain `remember` it
    // survives recomposition but not recreation of the composition.
    val cur = remember { mutableStateOf<Language?>(null) }

    // Always enabled. System back runs onBack alone: each callback navigates, so running both
    // would move twice.
    BackHandler(enabled = true, onBack = onBack)

    // The language list is read once and reused on every recomposition.
    val all = remember { Languages.languages }

    // Starts false so the first frame draws the content at alpha 0.
    val splashAlpha = remember { mutableStateOf(false) }

    // Runs once after the first composition because its key never changes. Setting the flag
    // animates `fade` from 0 to 1 over 360 ms.
    LaunchedEffect(Unit) {
        splashAlpha.value = true
    }

    val fade =
    animateFloatAsState(
        targetValue = if (splashAlpha.value) 1f else 0f,
        animationSpec = tween(durationMillis = 360, easing = FastOutSlowInEasing),
        label = "lang_alpha"
    )

    AppScaffold(
        containerColor = Color.Black,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),

        content = { padding ->
            // Header with a back button, the language list, and a confirm button once one is picked.
            Column(Modifier.fillMaxSize().background(Color.Black).padding(padding).graphicsLayer { alpha = fade.value }) {
                // The header sits below the status bar, and the list column below pads for the
                // navigation bar, since the scaffold's content insets are set to zero.
                Row(
                    Modifier.fillMaxWidth().statusBarsPadding().padding(start = 6.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The header arrow calls `onContinue`, while the system back gesture calls
                    // `onBack`.
                    IconButton(onClick = onContinue) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White) }
                    Text(t.title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                }
                Column(Modifier.fillMaxSize().navigationBarsPadding().padding(horizontal = 16.dp)) {
                    Spacer(Modifier.height(12.dp))
                    // `weight(1f)` lets the list fill the height left over, which keeps the
                    // confirm button pinned under it at the bottom.
                    LazyColumn(
                        Modifier.weight(1f),
                        contentPadding = PaddingValues(vertical = 4.dp),
                        verticalArrangement = Arrangement.spacedBy(9.dp),
                    ) {
                        // A row counts as selected when it equals `cur`. Tapping it replaces `cur`
                        // and never calls `onSelect` directly.
                        items(all) { language -> Item(language, cur.value == language) { cur.value = language } }
                    }
                    // The confirm area exists only while a language is stored. It fades in and
                    // expands when the first row is tapped.
                    AnimatedVisibility(
                        visible = cur.value != null,
                        enter = fadeIn(tween(220)) + expandVertically(tween(250)),
                        exit = fadeOut(tween(180)) + shrinkVertically(tween(200)),
                    ) {
                        Box(Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 16.dp), contentAlignment = Alignment.Center) {
                            // The click passes the stored language to `onSelect`. `let` skips the
                            // call if `cur` is null, for example while the button is still
                            // animating out.
                            Box(
                                Modifier.fillMaxWidth().height(50.dp).roundCorners(12f).background(Color.White)
                                    .clickable { cur.value?.let(onSelect) },
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(t.confirmLabel, color = Color.Black, fontSize = 15.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.3.sp)
                            }
                        }
                    }
                }
            }
        }
    )
}
