/*
 * Draws a full-height vertical rail with four fixed destinations and hands taps back to the caller
 * as route strings. The rail keeps no selection of its own: the caller's selectedRoute decides
 * which item is marked selected and which icon and label turn gold. onSelect only reports the
 * tapped route, so the highlight moves only once the caller passes a new selectedRoute.
 */
package app.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.privolia.app.R
import theme.AppOnSurface
import theme.AppSurface

// Gold (#FFD700)
val railAccent = Color(0xFFFFD700)

// Gray
val railGray = Color.Gray

@Composable
fun AppNavigationRail(
    selectedRoute: String,
    onSelect: (String) -> Unit
) {
    val bgcolor = AppSurface
    val fgcolor = AppOnSurface

    // Surface colours from the theme fill the rail and act as its default content colour; icons
    // and labels override that with their own tint.
    NavigationRail(
        modifier = Modifier.fillMaxHeight(),
        containerColor = bgcolor,
        contentColor = fgcolor
    ){
        // The listed order is the top-to-bottom order. An item is selected by exact string match
        // with selectedRoute, so a route that matches none of the four leaves every item gray.
        val items = listOf(
            NavItem(Routes.HOME, "Home", R.drawable.home_3d),
            NavItem(Routes.ORDER_MENU, "Order", R.drawable.order),
            NavItem(Routes.MY_ORDERS, "My Order", R.drawable.shopping_bag),
            NavItem(Routes.RESERVE, "Reserve", R.drawable.reserve)
        )
        items.forEach { item ->
            NavigationRailItem(
                // Remembered interaction source and a transparent indicator
                    interactionSource = remember { MutableInteractionSource() },
                    colors = NavigationRailItemDefaults.colors(indicatorColor = Color.Transparent),
                selected = selectedRoute == item.route,
                onClick = { onSelect(item.route) },
                icon = {
                    Icon(
                        painter = painterResource(item.icon),
                        contentDescription=null,
                        tint= if (selectedRoute == item.route) railAccent else railGray,
                        modifier = Modifier.size(24.dp)
                    )
                },
                label = {
                    Text(
                        item.label,
                        color = if (selectedRoute == item.route) railAccent else railGray
                    )
                }
            )
        }
    }
}
