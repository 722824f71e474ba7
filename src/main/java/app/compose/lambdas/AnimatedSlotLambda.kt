/*
 * Packs many small composable lambda bodies into one Function3 class: the constructor fixes an
 * integer kind and two captured values, and invoke picks a branch by kind, casts the captured
 * values to the types that branch expects and emits its UI. The branches cover a notification
 * dialog and card, a wide accent button, a rank footer, exit and logout sheets, profile, referral
 * and support sections, a date-filter button and a navigation rail. Callbacks passed to child
 * composables are created inside remember, some keyed on the captured values they close over and
 * some with no keys. Kind 5 instead forwards the three invoke arguments to BufferedChannel.gamma
 * and returns its result.
 */
package app.compose.lambdas

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.compose.lambdas2.AvailableHeader
import callbacks.StateCallback
import com.privolia.app.compose.navigation.Screen
import com.privolia.app.compose.navigation.bottomNavItems
import com.privolia.app.compose.viewmodel.ProfileViewModel
import com.privolia.app.models.LeaderboardEntry
import com.privolia.app.models.SupportChannel
import com.privolia.app.models.UserProfile
import components.RailItemIcon
import kotlinx.coroutines.channels.BufferedChannel
import kotlin.coroutines.CoroutineContext
import leaderboard.MyRankFooter
import main.NavigateAction
import main.RailSelectedColor
import main.RailUnselectedColor
import app.compose.components.RoyalExitSheet
import referral.ReferralContentPadding
import app.referral.ui.ShareAction
import referral.SocialShareSection
import screens.LogoutDialog
import app.compose.screens.ProfileAccountDeletion
import screens.StateClickAction
import app.config.StringBundle as AppStrings
import app.config.LocalStringsKt.LocalStrings as LocalAppStrings
import support.SupportLinkAction
import support.SupportLinkColor
import app.compose.wallet.DateFilter

/**
 * Dispatches on [kind] to one of several lambda bodies; [capturedA] and [capturedB] hold the values each body captured.
 */
class AnimatedSlotLambda(
    val kind: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts capturedA and capturedB without checks, so a kind paired with values of
     * other types fails with ClassCastException at the first cast. Most branches yield Unit; only
     * kind 5 returns a value computed from p1 to p3.
     */
    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            // A null notification renders nothing in this branch.
            val visibleNotification = capturedA as CuteNotification?
            val messageBarState = capturedB as CuteNotifyState
            visibleNotification?.let { notification ->
                val onDismissed = remember(messageBarState) { DeferredAction(messageBarState, 0) }
                CuteNotifyDialog(notification, onDismissed)
            }
            // The let expression yields null when nothing is shown, so the branch returns Unit
            // explicitly to give one result type.
            Unit
        }
        1 -> {
            // Same pattern as kind 0, with the card type and a DeferredAction built with tag 1
            // instead of 0.
            val visibleCard = capturedA as EnterpriseNotification?
            val hostState = capturedB as EnterpriseNotifyState
            visibleCard?.let { card ->
                val onDismissed = remember(hostState) { DeferredAction(hostState, 1) }
                EnterpriseNotificationCard(card, onDismissed)
            }
            Unit
        }
        2 -> run {
            // The cast is unchecked at runtime for the Unit return type; only the Function0 arity
            // is checked.
            val onRequestRide: () -> Unit = capturedA as Function0<Unit>
            val data: AppStrings = capturedB as AppStrings
            Column(Modifier.fillMaxWidth()) {
                Spacer(Modifier.height(16.dp))
                // The scale modifier is drawn through a graphics layer, so the button draws at
                // 110% width and 95% height while still taking 44.5dp of height in layout, which
                // draws it about 42.3dp tall.
                Button(
                    onClick = onRequestRide,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.5.dp)
                        .shadow(8.dp, RoundedCornerShape(11.dp), ambientColor = Color(0xFFF59E0B), spotColor = Color(0xFFF59E0B))
                        .scale(scaleX = 1.1f, scaleY = 0.95f),
                    shape = RoundedCornerShape(11.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF59E0B)),
                ) {
                    AvailableHeader(data = data)
                }
            }
        }
        // Passes null as the third MyRankFooter argument.
        3 -> run {
            val myEntry = (capturedA as LeaderboardEntry)
            val nearestAheadName = capturedB as Int?
            MyRankFooter(myEntry, nearestAheadName, null)
        }
        4 -> run {
            val activity = capturedA as Context
            val shouldShowExit = capturedB as MutableState<*>
            // Remembered with no keys, so the callback made on first composition stays even if a
            // different state object is captured later.
            val onKeepSearching = remember { StateCallback(shouldShowExit, 15) }
            // Keyed on the Context, so a new context yields a new callback.
            val onRateAndExit = remember(activity) { coil.decode.beta_2(activity, 4) }
            RoyalExitSheet(onKeepSearching, onRateAndExit)
        }
        // Not UI: p1 must be a Throwable and p3 a CoroutineContext, or the cast throws before
        // gamma is called; p2 and capturedB pass through uncast.
        5 -> BufferedChannel.gamma(
            capturedA as Function1<*, *>,
            capturedB,
            p1 as Throwable,
            p2,
            p3 as CoroutineContext,
        )
        6 -> run {
            val vm:ProfileViewModel = capturedA as ProfileViewModel
            val shouldShowLogoutDialog = capturedB as MutableState<*>
            val onNavigateToLogin = remember { StateCallback(shouldShowLogoutDialog, 29) }
            // Rebuilt when the ProfileViewModel changes, but it also captures the state object,
            // which is not a key.
            val onShowLogoutDialog = remember(vm) { BoundAction(11, vm, shouldShowLogoutDialog) }
            LogoutDialog(onNavigateToLogin, onShowLogoutDialog)
        }
        7 -> run {
            val profile = capturedA as UserProfile
            val vm = capturedB as ProfileViewModel
            // The Box and Spacer are emitted into whatever layout invokes this lambda, so their
            // stacking depends on the caller.
            Box(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
                ProfileAccountDeletion(profile, vm)
            }
            Spacer(Modifier.height(24.dp))
        }
        8 -> run {
            val data = capturedA as AppStrings
            val platformShare = capturedB as List<*>
            Spacer(Modifier.height(10.dp))
            // The two weighted lines share the width left after the text equally; their gradients
            // are mirror images, so both lines fade out away from the count.
            Row(Modifier.fillMaxWidth().padding(horizontal = ReferralContentPadding), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f).height(1.5.dp).background(Brush.horizontalGradient(listOf(Color.Transparent, Color(0xFFE11D48)))))
                // The format string receives the list size as its only argument, so a list of 3
                // items passes 3; String.format uses the default locale.
                Text(String.format(data.referralCountFormat, platformShare.size), modifier = Modifier.padding(horizontal = 12.dp), color = Color.White, fontSize = 13.5.sp, fontWeight = FontWeight.Bold)
                Box(Modifier.weight(1f).height(1.5.dp).background(Brush.horizontalGradient(listOf(Color(0xFFE11D48), Color.Transparent))))
            }
        }
        9 -> run {
            val context = capturedA as Context
            val shareMessage = capturedB as String
            Spacer(Modifier.height(24.dp))
            // All three share the keys, so a new context or message rebuilds every share callback;
            // modes 0, 1 and 2 select each action.
            val onShareClick = remember(context, shareMessage) { ShareAction(context, shareMessage, 0) }
            val onCopyClick = remember(context, shareMessage) { ShareAction(context, shareMessage, 1) }
            val onMoreClick = remember(context, shareMessage) { ShareAction(context, shareMessage, 2) }
            SocialShareSection(onShareClick, onCopyClick, onMoreClick)
        }
        10 -> run {
            val onLinkClick = capturedA as Function1<*, *>
            val channel = capturedB as SupportChannel
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // Link text is drawn at 75% opacity of the support link color.
                val color = SupportLinkColor.copy(alpha = 0.75f)
                val onContactUsClick = remember(onLinkClick, channel) { SupportLinkAction(onLinkClick, channel, 0) }
                // clip comes before clickable so the ripple follows the rounded shape, and padding
                // comes after it so the padded area is also tappable.
                Text("Contact Us", modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = onContactUsClick)
                    .padding(horizontal = 8.dp, vertical = 4.dp), color = color, fontSize = 12.sp, fontWeight = FontWeight.Medium, textDecoration = TextDecoration.Underline)
            }
        }
        11 -> run {
            // Reading value during composition subscribes this branch, so a filter change
            // recomposes the border, tint and dot together.
            val dateFilter: State<*> = capturedA as MutableState<*>
            val showDatePicker = capturedB as MutableState<*>
            val accent = Color(0xFF60A5FA)
            // Remembered with no keys, so it keeps the first showDatePicker state it saw.
            val onClick = remember { StateClickAction(showDatePicker, 17) }
            // shadow precedes clip so the shadow is not cut off, and border follows background so
            // the ring draws over the fill.
            Box(
                modifier = Modifier
                    .shadow(
                        12.dp,
                        CircleShape,
                        ambientColor = Color.Black.copy(alpha = 0.5f),
                        spotColor = Color.Black.copy(alpha = 0.8f)
                    )
                    .size(52.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF161924))
                    .border(1.dp, if ((dateFilter.value as DateFilter) != DateFilter.All) accent else Color(0xFF2C3246), CircleShape)
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                // Any filter other than DateFilter.All switches the icon tint to the accent color.
                Icon(
                    imageVector = Icons.Rounded.FilterList,
                    contentDescription = "Filter by date",
                    modifier = Modifier.size(22.dp),
                    tint = if ((dateFilter.value as DateFilter) != DateFilter.All) accent else Color.White
                )
                // The dot is aligned to the top-end corner, then offset 8dp inward on both axes to
                // sit inside the 52dp circle.
                if ((dateFilter.value as DateFilter) != DateFilter.All) {
                    // Small indicator dot in the top-end corner while a date filter is active
                    Box(
                        modifier = Modifier
                            .size(9.dp)
                            .align(Alignment.TopEnd)
                            .offset(x = (-8).dp, y = 8.dp)
                            .clip(CircleShape)
                            .background(accent)
                            .border(1.5.dp, Color(0xFF161924), CircleShape)
                    )
                }
            }
        }
        else -> run {
        // Reached for every kind outside 0 to 11, including negative values.
        val currentRoute = capturedA as String
        val onNavigate = capturedB as Function1<*, *>
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Labels come from the composition local, so a change of string bundle recomposes the
            // rail with new titles.
            val labels = LocalAppStrings.current
            bottomNavItems.forEach { screen ->
                val selected = currentRoute == screen.route
                // Only the four routes listed use localized labels; any other route shows its
                // screen's own title.
                val title = when (screen.route) {
                    Screen.Home.route -> labels.navHome
                    Screen.Earn.route -> labels.navEarn
                    Screen.Wallet.route -> labels.navWallet
                    Screen.Profile.route -> labels.navProfile
                    else -> screen.title
                }
                // Keyed on both callback and screen, so each rail item keeps its own click action
                // across recompositions.
                val onClick = remember(onNavigate, screen) { NavigateAction(onNavigate, screen, 2) }
                NavigationRailItem(
                    selected = selected,
                    onClick = onClick,
                    icon = { RailItemIcon(screen, selected, title) },
                    label = { RailItemLabel(title) },
                    colors = NavigationRailItemDefaults.colors(
                        selectedIconColor = RailSelectedColor,
                        selectedTextColor = RailSelectedColor,
                        indicatorColor = RailSelectedColor.copy(alpha = 0.1f),
                        unselectedIconColor = RailUnselectedColor,
                        unselectedTextColor = RailUnselectedColor
                    )
                )
            }
        }
        }
    }
}
