/*
 * Renders the offerwall body from the observed state. A HomeLoadedState gets a lazy list, a
 * ProfileErrorState gets an error panel with a retry button, and every other state gets static
 * placeholder boxes. The search field writes searchQuery, and on the next composition its trimmed
 * text filters providers by name and offers by title. The failedName and failedUrl holders are
 * passed both to OfferwallRowContent and to ProviderLinkDialog, so the dialog sees whatever the
 * rows store in them.
 */
package app.ui.content

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.AppColors
import app.compose.components.BannerSlider2
import app.config.rememberStringBundle
import app.state.HomeLoadedState
import app.state.OfferwallState
import app.state.ProfileErrorState
import app.earn.buttons.OfferwallRowContent
import app.earn.buttons.ProviderLinkDialog
import app.ui.hero.SectionHeader
import com.privolia.app.compose.theme.Dimens
import com.privolia.app.compose.viewmodel.OfferwallViewModel
import com.privolia.app.models.OfferwallProvider

/**
 * The offerwall body (ScreenLambda mode 0 in plain form): placeholders while loading, an error
 * with retry, else banners, the provider grid (two per row) and the offers, filtered by the
 * search text.
 */
@Composable
fun OfferwallContent(
    contentPadding: PaddingValues,
    contentAlpha: Float,
    contentTranslation: Float,
    model: OfferwallViewModel,
    flingBehavior: FlingBehavior,
    context: Context,
    state: State<OfferwallState>,
    searchQuery: MutableState<String>,
    selectedProviderId: MutableState<String?>
) {
    // Supplies the section header texts, the coin label after each reward and the retry label.
    val strings = rememberStringBundle()
    // A provider whose link did not open: its name and URL (TaskClickAction kind 2).
    val failedName = remember { mutableStateOf<String?>(null) }
    val failedUrl = remember { mutableStateOf<String?>(null) }
    // Composed before and outside the Box, and handed the same holders as the provider rows below,
    // so a value they set reaches this dialog.
    ProviderLinkDialog(failedName, failedUrl)
    Box(
        Modifier.fillMaxSize().padding(contentPadding).graphicsLayer {
            alpha = contentAlpha
            translationY = contentTranslation
        },
        contentAlignment = Alignment.TopCenter
    ) {
        // Reading state.value here makes the body recompose whenever the state changes, and the
        // branch is picked by runtime type.
        when (val current = state.value) {
            is HomeLoadedState -> {
                // Trimming means "  ab " filters as "ab", and a query of spaces only counts as
                // empty, which shows every provider and offer.
                val query = searchQuery.value.trim()
                // A null provider list becomes empty. Matching is a case-insensitive substring
                // test, so the query "al" keeps a provider named "Alpha".
                val providers = current.providers.orEmpty().filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
                // A null title is treated as "", so an offer without a title is shown only while
                // the query is empty.
                val offers = current.offers.filter { query.isEmpty() || it.title.orEmpty().contains(query, ignoreCase = true) }
                // Width is capped at 920 dp and centred by the Box, and 120 dp of bottom padding
                // gives the last offer room below it.
                LazyColumn(
                    modifier = Modifier.widthIn(max = 920.dp).fillMaxSize(),
                    state = rememberLazyListState(),
                    contentPadding = PaddingValues(top = 16.dp, bottom = 120.dp),
                    flingBehavior = flingBehavior
                ) {
                    // The click lambda ignores its banner, so tapping a banner here does nothing.
                    item("banners") { BannerSlider2(current.banners, null, { _ -> }) }
                    // The field shows the untrimmed text the user typed, while the filters above
                    // use the trimmed copy.
                    item("search") {
                        OutlinedTextField(
                            value = searchQuery.value,
                            onValueChange = { searchQuery.value = it },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp)
                        )
                    }
                    item("providersHeader") { SectionHeader(strings.cardTitle, strings.cardSubtitle) }
                    // Two providers a row; a tap opens the provider's offerwall.
                    val rows = providers.chunked(2)
                    // Gets the chunked rows and the failed-link holders, and each lazy item below
                    // renders one row through it by index.
                    val rowContent = OfferwallRowContent(rows, current, context, failedName, failedUrl)
                    // Each row is keyed by its first provider's id. For example, five providers
                    // give three rows, the last holding one provider, and keys stay distinct only
                    // while provider ids are unique.
                    items(rows.size, key = { index -> "providers_" + rows[index].first().id }) { index -> with(rowContent) { invoke(index) } }
                    // Lazy list keys must be unique, so two offers with the same id cannot both be
                    // listed.
                    items(offers, key = { offer -> "offer_" + offer.id }) { offer ->
                        Column(
                            Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 6.dp)
                                .background(AppColors.appSurfaceRaised, RoundedCornerShape(16.dp))
                                .padding(Dimens.Spacing.Medium)
                        ) {
                            Text(offer.title.orEmpty(), color = AppColors.appTextPrimary, fontWeight = FontWeight.SemiBold)
                            // The description line is left out entirely when the offer has none.
                            offer.description?.let { Text(it, color = AppColors.appTextSecondary, fontSize = 13.sp) }
                            // The reward is printed as a number, a space and the coin label.
                            Text(offer.reward.toString() + " " + strings.coinsLabel, color = AppColors.appAccent, fontSize = 13.sp)
                        }
                    }
                }
            }
            is ProfileErrorState -> Column(
                Modifier.fillMaxSize().padding(Dimens.Spacing.Medium),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The heading is fixed English text. The state's message appears under it.
                Text("Oops! Something went wrong", color = AppColors.appTextPrimary, fontWeight = FontWeight.Bold)
                Text(current.message, color = AppColors.appTextSecondary, fontSize = 13.sp)
                // Retry only calls the view model. This panel stays until the observed state
                // changes to another type.
                Button(onClick = { model.refreshOffers(true, 11) }) { Text(strings.retryLabel) }
            }
            else -> Column(Modifier.fillMaxSize()) {
                // One 180 dp block followed by three 110 dp blocks stand in for banners and cards.
                // They are plain fills with no animation.
                Box(Modifier.fillMaxWidth().padding(horizontal = 14.dp).height(180.dp).background(AppColors.appSurfaceMuted, RoundedCornerShape(24.dp)))
                Spacer(Modifier.height(18.dp))
                repeat(3) {
                    Box(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 6.dp).height(110.dp).background(AppColors.appSurfaceMuted, RoundedCornerShape(24.dp)))
                }
            }
        }
    }
}
