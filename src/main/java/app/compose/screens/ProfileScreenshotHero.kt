/*
 * Draws a profile hero inside a BoxScope. A top bar's left slot cross-fades between a headline and
 * a small avatar with the display name, with a section header on the right. Below it, a larger
 * avatar-led block appears once bottomAlpha passes 0.01. The caller drives the animation only
 * through constructor values: nameAlpha, photoAlpha and bottomAlpha set opacity and scale,
 * headerSpacing scales the top padding, and spacing shifts the lower block vertically. The class
 * keeps no mutable state, so each composition reflects exactly the values passed in.
 */
package app.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.AppColors
import app.compose.components.SparkleSectionHeaderWithAction
import app.config.StringBundle
import app.theme.AppThemeColors
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.privolia.app.models.UserProfile
import common.workutils.Companion.normalizeCountryCode

/** Content of the profile screenshot hero: a pinned top bar and the avatar-led hero form below it. */
class ProfileScreenshotHero(val headerSpacing: Float, val bottomAlpha: Float, val spacing: Float, val name: String, val nameAlpha: Float, val details: StringBundle, val photoAlpha: Float, val labels: ProfileDisplayData, val profile: UserProfile?, val avatarRequest: ImageRequest) {

    /**
     * Pinned top-bar row above the hero form that fades with [bottomAlpha].
     */
    @Composable
    operator fun BoxScope.invoke() {
        // The outer column fills the box, with 20dp side padding; children stack from the top and
        // are centred horizontally, so the lower block lines up under the middle of the bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Top bar: headline or small avatar with name on the left, section header on the right.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = (8 * headerSpacing).dp, bottom = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f, fill = false) lets this slot shrink so the section header keeps its
                // room, without stretching the slot when its content is narrow. The headline and
                // the small avatar row are both aligned CenterStart in the same Box, so they
                // overlap and cross-fade in one place rather than sitting side by side.
                Box(modifier = Modifier.weight(1f, fill = false), contentAlignment = Alignment.CenterStart) {
                    // Headline, shown while nameAlpha is visible.
                    if (nameAlpha > 0.005f) {
                        // The 0.005 threshold skips composing the headline once it is effectively
                        // invisible. Its scale is photoAlpha floored at 0.3, so photoAlpha 0.5
                        // gives scale 0.5 and photoAlpha 0 gives 0.3. scaleY = scaleX reads the
                        // value just assigned in the same block, so both axes always match.
                        Text(
                            text = details.headline,
                            modifier = Modifier.graphicsLayer { this.alpha = nameAlpha; scaleX = 0.3f.coerceAtLeast(photoAlpha); scaleY = scaleX },
                            color = AppColors.textPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = (-0.3).sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // Small avatar and display name, shown while photoAlpha is visible.
                    if (photoAlpha > 0.005f) {
                        // The scale runs from 0.92 at photoAlpha 0 to 1.0 at photoAlpha 1; for
                        // example, 0.5 gives 0.92 + 0.04 = 0.96. This is a slight grow-in rather
                        // than a full zoom.
                        Row(
                            modifier = Modifier.graphicsLayer { alpha = photoAlpha; scaleX = 0.92f + 0.08f * photoAlpha; scaleY = scaleX },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(32.dp)
                                    .clip(CircleShape)
                                    .background(Brush.radialGradient(listOf(Color(0xFF1D70E2), Color(0xFF0F4399)))),
                                contentAlignment = Alignment.Center,
                            ) {
                                // isNullOrBlank covers both a null profile and a null or blank
                                // photo, so either case shows the initial. avatarRequest is handed
                                // to AsyncImage only when a non-blank photo exists.
                                if (!profile?.photo.isNullOrBlank()) {
                                    AsyncImage(
                                        model = avatarRequest,
                                        contentDescription = "Avatar",
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .clip(CircleShape),
                                        contentScale = ContentScale.Crop,
                                    )
                                } else {
                                    // Fallback when there is no photo: the initial from labels, in
                                    // white over the blue radial gradient that the 32dp circle
                                    // paints.
                                    Text(
                                        text = labels.initial,
                                        color = Color.White,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                            }
                            Spacer(Modifier.width(10.dp))
                            // The name is capped at one line with an ellipsis, so a long name
                            // shrinks within the weighted slot instead of pushing the header off
                            // the row.
                            Text(
                                text = labels.displayName,
                                color = AppColors.textPrimary,
                                fontSize = 19.sp,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = (-0.3).sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }

                // Section header on the right.
                Spacer(Modifier.width(12.dp))
                // The header receives name as-is and also the result of normalizeCountryCode on
                // name. When that result is null, name itself is passed again. The action lambda
                // is empty, so tapping the action does nothing here.
                SparkleSectionHeaderWithAction(name, name.normalizeCountryCode() ?: name, {})
            }

            // Avatar-led hero form, faded in with bottomAlpha.
            if (bottomAlpha > 0.01f) {
                // The lower block uses the same 0.92-to-1.0 scale formula as the small avatar row,
                // driven by bottomAlpha. translationY moves it by spacing pixels at draw time
                // only, so layout positions of other content do not change.
                Column(
                    modifier = Modifier.graphicsLayer { alpha = bottomAlpha; scaleX = 0.92f + 0.08f * bottomAlpha; scaleY = scaleX; translationY = spacing },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.height(4.dp))
                    // Sparkle field behind the large avatar.
                    Box(modifier = Modifier.padding(vertical = 4.dp), contentAlignment = Alignment.Center) {
                        // HeroSpacer is composed first, so it draws beneath the avatar that
                        // follows in the same centred Box. It is given a 168 by 94 dp size, wider
                        // than the 84dp avatar.
                        HeroSpacer(Modifier.size(168.dp, 94.dp))
                        Box(
                            modifier = Modifier
                                .size(84.dp)
                                .clip(CircleShape)
                                .background(
                                    Brush.radialGradient(listOf(Color(0xFF1D70E2), Color(0xFF1558C0), Color(0xFF0F4399))),
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            // This is the same photo check as the small avatar. Here the image
                            // also gets appAvatarBackground under it, inside the circular clip.
                            if (!profile?.photo.isNullOrBlank()) {
                                AsyncImage(
                                    model = avatarRequest, contentDescription = "Avatar",
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(CircleShape)
                                        .background(AppThemeColors.appAvatarBackground),
                                    contentScale = ContentScale.Crop,
                                )
                            } else {
                                // The no-photo fallback is the same initial, scaled to 38sp to
                                // fill the 84dp circle.
                                Text(text = labels.initial, color = Color.White, fontSize = 38.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                            }
                        }
                    }

                    Spacer(Modifier.height(8.dp))
                    // The display name is repeated here at 20sp, with positive letter spacing,
                    // unlike the tighter top-bar version.
                    Text(text = labels.displayName, color = AppColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.3.sp)
                    Spacer(Modifier.height(4.dp))
                    // Subtitle pill, only when the subtitle is not blank.
                    if (labels.subtitle.isNotBlank()) {
                        // The pill is a 100dp corner radius on a short box, so it renders as fully
                        // rounded ends. The fill is translucent and the border is
                        // half-transparent.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(100.dp))
                                .background(Color(0xFF1E2230).copy(alpha = .65f))
                                .border(1.dp, Color(0xFF33384C).copy(alpha = .5f), RoundedCornerShape(100.dp))
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                        ) {
                            Text(
                                text = labels.subtitle, color = AppColors.textPrimary.copy(.85f),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                            )
                        }
                        // This gap lives inside the subtitle check, so a blank subtitle removes
                        // both the pill and its 8dp spacing. The tagline then follows the 4dp
                        // spacer directly.
                        Spacer(Modifier.height(8.dp))
                    }
                    // The tagline in an italic serif, with sparkle ornaments either side.
                    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                        // A pink four-point star sits before the tagline. A matching one after it
                        // keeps the line visually symmetric.
                        Text(
                            text = "✦",
                            modifier = Modifier.padding(end = 5.dp),
                            color = Color(0xFFF472B6).copy(alpha = .85f),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Light,
                        )

                        // The tagline is centred in an italic serif. It has no maxLines, so a long
                        // tagline can wrap between the two ornaments.
                        Text(
                            text = details.tagline, color = AppColors.textPrimary,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Normal,
                            fontStyle = FontStyle.Italic,
                            fontFamily = FontFamily.Serif, letterSpacing = 0.4.sp, textAlign = TextAlign.Center,
                        )

                        // The trailing ornament mirrors the leading one, with padding on its start
                        // side instead of its end.
                        Text(
                            text = "✦",
                            modifier = Modifier.padding(start = 5.dp),
                            color = Color(0xFFF472B6).copy(alpha = .85f),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Light,
                        )
                    }

                    // Join date.
                    Spacer(Modifier.height(2.dp))
                    // The join date shows the preformatted string from labels unchanged. It is
                    // coloured with AppColors.colorSurface rather than the primary text colour
                    // used above.
                    Text(
                        text = labels.joinDateFormatted,
                        color = AppColors.colorSurface, fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold,
                        letterSpacing = .8.sp, textAlign = TextAlign.Center,
                    )
                    // The final 10dp spacer gives the block bottom breathing room. Because it sits
                    // inside the graphicsLayer column, it fades and shifts with the rest.
                    Spacer(Modifier.height(10.dp))
                }
            }

        }
    }
}
