/*
 * Home screen composables. One picks a screen's icon by selection state. One wraps the featured
 * row with a see-all action. One builds the weekly leaderboard section, showing a shimmer
 * placeholder or the card. The navigation callbacks are remembered per onNavigate, so children get
 * stable lambdas across recompositions.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.components.Shimmer
import app.compose.components.SparkleSectionHeader
import app.config.rememberStringBundle as currentStringBundle
import com.privolia.app.compose.navigation.Screen
import spacing.VerticalSpacer

@Composable
fun ResolveIcon(screen: Screen, contentDescription: String, selected: Boolean) {
    // Uses the selected or unselected icon of the screen; when that icon is null the Home icon is
    // drawn instead, so a screen always shows an icon.
    when(selected){
        true -> Icon(screen.selectedIcon ?: Icons.Default.Home, contentDescription)
        else -> Icon(screen.unselectedIcon ?: Icons.Default.Home, contentDescription)
    }
}

@Composable
fun FeaturedSectionHolder(items: List<Any>, isLoading: Boolean, onNavigate: (String) -> Unit) {
    // Keyed on onNavigate, so the lambda keeps its identity across recompositions and is rebuilt
    // only when onNavigate changes; it always opens the featured route.
    val onSeeAll = remember(onNavigate) { { onNavigate(Screen.Featured.route) } }
    FeaturedRow(items, isLoading, onSeeAll, onNavigate)
}

@Composable
fun LeaderboardWeeklyHolder(homeData: HomeData, shouldBind: Boolean, onNavigate: (String) -> Unit) {
    // Only the title comes from the string bundle; the subtitle is fixed text.
    val s = currentStringBundle()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SparkleSectionHeader(
            label = s.leaderboardTitle,
            subtitle = "Weekly Champions & Rankings"
        )
        VerticalSpacer(12, Modifier)
        // Placeholder while the leaderboard is still loading
        if (shouldBind && homeData.leaderboard.isEmpty()) {
            // Shown only when shouldBind is true and the list is empty; with shouldBind false, an
            // empty list still goes to LeaderboardCard.
            Shimmer(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(180.dp),
                shape = RoundedCornerShape(24.dp)
            )
        } else {
            // Same keyed remember as the featured section, pointing at the leaderboard route.
            val onViewAll = remember(onNavigate) { { onNavigate(Screen.Leaderboard.route) } }
            LeaderboardCard(champions = homeData.leaderboard, onViewAll = onViewAll)
        }
    }
}
