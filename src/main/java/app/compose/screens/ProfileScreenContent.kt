/*
 * Draws the collapsing profile header. For a SettingsSuccess state it draws either a spacer or the
 * full hero, and any other state draws nothing. The fraction both sizes the spacer and is passed
 * on to the hero.
 */
package app.compose.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.lerp
import app.state.ProfileState
import app.state.SettingsSuccess
import common.workutils.Companion.detectCountry

private class ProfileScreenContent(
    private val startFraction: Dp,
    private val endFraction: Dp,
    private val fraction: Float,
    private val context: Context,
    private val profileState: State<ProfileState>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val state = profileState.value

        if (state is SettingsSuccess) {
            val profile = state.profile

            // Linear interpolation between the two sizes: 120.dp to 40.dp at fraction 0.25 gives
            // 100.dp. Only the spacer branch uses it.
            val avatarSize = lerp(startFraction, endFraction, fraction)

            // Saved country first, then the detected one, then the context lookup, else GLOBAL.
            val actualCountryCode = (profile?.countryCode?.takeIf { it.isNotBlank() && it != "null" }
                ?: profile?.detectedCountry?.takeIf { it.isNotBlank() && it != "null" }
                ?: detectCountry(context))
                ?: "GLOBAL"

            when {
                // A missing profile or a load in progress shows only the spacer, even when a
                // profile is already present.
                profile == null || state.isLoading -> {
                    HeroSpacer(avatarSize, fraction)
                }

                else -> {
                    ProfileScreenshotHero(
                        profile = profile,
                        countryCode = actualCountryCode,
                        fraction = fraction
                    )
                }
            }
        }
    }

}
