package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsNone
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.StringBundle
import app.compose.components.AppColors
import app.compose.components.AppColors.colorMuted
import app.ui.components.flagIcon
import app.ui.components.placeholderIcon
import app.ui.home.widgets.BonusSummary
import app.ui.util.addSpacer
import app.util.abbreviateAmount
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.privolia.app.compose.theme.AppSuccess

/**
 * Body of the collapsing home header: profile row, balance chip, notification bell
 * and the bonus summary shown below them while the header is expanded.
 */
@Composable
fun BoxScope.HomeCollapsingHeaderContent(
    alpha: Float,
    delta: Float,
    verticalOffset: Float,
    onHeaderClick: () -> Unit,
    showPlaceholder: Boolean,
    headerData: HomeData,
    avatarRequest: ImageRequest,
    titleModel: StringBundle,
    title: String,
    titleFontSize: TextUnit,
    shimmerProgress: Float,
    borderBrush: Brush,
    onNotificationClick: () -> Unit
) {
    // Reads the header fields once into locals; the balance chip and the badge use these locals,
    // while the bonus summary further down reads the same values straight from data.
    val data: HomeData = headerData
    val unreadCount: Int = data.notificationUnreadCount
    val bonusAmount: String? = data.bonusAmount
    // The chip treats a countryCode of 0L as not yet known, but only while showPlaceholder is
    // true.
    val countryCode: Long = data.countryCode

    // The column fills the parent Box that this BoxScope extension draws into. The 16dp side
    // padding applies to both the top row and the bonus summary below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // SpaceBetween keeps the profile group at the start and the chip and bell group at the
        // end. The top padding comes from addSpacer with the alpha parameter, so this is the only
        // place alpha is used.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = addSpacer(4.0f, alpha), bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = false) lets the profile group shrink when space is short, but it
            // does not stretch it to fill the row. This leaves the chip and bell at their natural
            // width. The avatar and both texts form one click target with no visual indication,
            // and remember keeps the same interaction source across recompositions.
            Row(
                modifier = Modifier
                    .weight(1.0f, fill = false)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onHeaderClick
                    )
                    .padding(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The placeholder shows only when both conditions hold. For example, with
                    // showPlaceholder true and a non-blank avatarUrl, the real image is loaded
                    // through avatarRequest even though other parts may still show placeholders.
                    if (showPlaceholder && data.avatarUrl.isNullOrBlank()) {
                        placeholderIcon(
                            modifier = Modifier.fillMaxSize(),
                            shape = CircleShape
                        )
                    } else {
                        // Crop scales the image to cover the whole 36dp circle, and the second
                        // clip trims the overflow to the circle.
                        AsyncImage(
                            model = avatarRequest,
                            contentDescription = "Profile",
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop
                        )
                    }
                }

                Spacer(Modifier.width(10.dp))

                // Inside the profile group, the text column also takes weight without fill. The
                // 36dp avatar and 10dp spacer keep their size, and only the text column gives up
                // width.
                Column(
                    modifier = Modifier.weight(1.0f, fill = false),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The copied labelSmall style brings bold weight and 0.8sp letter spacing. The
                    // explicit 8.5sp fontSize passed to Text takes precedence over the style's own
                    // size.
                    val headerTypography = MaterialTheme.typography.labelSmall.copy(
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.8.sp
                    )
                    // The p1 line of titleModel is always shown, even in the placeholder state.
                    // Only the line beneath it switches.
                    Text(
                        text = titleModel.p1,
                        color = colorMuted,
                        fontSize = 8.5.sp,
                        maxLines = 1,
                        style = headerTypography
                    )

                    // The placeholder choice is keyed on data.displayName, but the else branch
                    // renders the separate title argument. The 2dp spacer exists only in the
                    // placeholder branch, to offset the 13dp bar from the label above.
                    if (showPlaceholder && data.displayName.isBlank()) {
                        Spacer(Modifier.height(2.dp))
                        placeholderIcon(
                            width = 75.dp,
                            height = 13.dp,
                            shape = RoundedCornerShape(4.dp)
                        )
                    } else {
                        // With maxLines 1 and Ellipsis, a long title is cut with an ellipsis
                        // inside the width the weighted column allows, rather than wrapping.
                        Text(
                            text = title,
                            color = Color.White,
                            fontSize = titleFontSize,
                            fontWeight = FontWeight.Black,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }

            // This fixed gap keeps at least 8dp between the two groups, even when SpaceBetween has
            // no spare room to hand out.
            Spacer(Modifier.width(8.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Balance chip, only while it is at least slightly visible
                if (shimmerProgress > 0.01f) {
                    // Below the 0.01 threshold the chip leaves composition entirely. Above it,
                    // graphicsLayer fades it; for example, shimmerProgress 0.5 draws it half
                    // transparent. The 1.5dp offset moves it at placement only, so the row's
                    // measured height is unchanged. Clip comes before background and border so
                    // both are painted inside the 8dp rounded shape. The padding comes last so it
                    // sits inside the border.
                    Row(
                        modifier = Modifier
                            .offset(y = 1.5.dp)
                            .graphicsLayer { this.alpha = shimmerProgress }
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color(0xFF1E1E24).copy(alpha = 0.9f),
                                        Color(0xFF121216).copy(alpha = 0.95f),
                                        Color(0xFF0A0A0E)
                                    )
                                )
                            )
                            .border(
                                width = 1.dp,
                                brush = Brush.verticalGradient(
                                    listOf(
                                        Color.White.copy(alpha = 0.18f),
                                        Color.White.copy(alpha = 0.05f)
                                    )
                                ),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 10.dp, vertical = 5.5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Either a zero countryCode or a null bonusAmount triggers the
                        // placeholder, but only while showPlaceholder is true. With
                        // showPlaceholder false, the else branch runs and passes bonusAmount to
                        // abbreviateAmount even if it is null.
                        if (showPlaceholder && (countryCode == 0L || bonusAmount == null)) {
                            placeholderIcon(
                                width = 34.dp,
                                height = 12.dp,
                                shape = RoundedCornerShape(4.dp)
                            )
                        } else {
                            // flagIcon is called without countryCode here. Its size and the 5.5dp
                            // spacer set the gap before the amount text.
                            flagIcon(
                                size = 13.5.dp,
                                contentDescription = null,
                                shadowVisible = false
                            )
                            Spacer(Modifier.width(5.5.dp))
                            // Both raw values go to abbreviateAmount, and its result is shown as
                            // is.
                            val ratePill = abbreviateAmount(countryCode, bonusAmount)
                            Text(
                                text = ratePill,
                                color = Color(0xFFF1F5F9),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Black,
                                letterSpacing = 0.3.sp
                            )
                        }
                    }
                }

                // The bell circle clips before painting the surface colour, so the background and
                // border follow CircleShape. Unlike the profile group, its clickable keeps the
                // default indication.
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .clip(CircleShape)
                        .background(AppColors.colorSurface)
                        .border(1.dp, borderBrush, CircleShape)
                        .clickable(onClick = onNotificationClick),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.NotificationsNone,
                        contentDescription = "Notifications",
                        modifier = Modifier.size(19.dp),
                        tint = AppColors.colorIcon
                    )

                    // The badge appears only for positive counts, so zero or a negative value
                    // shows the bare bell.
                    if (unreadCount > 0) {
                        // Inside the bell Box, the badge is aligned to the top-right corner and
                        // nudged 3dp right and 2dp up. Padding after the border gives the count
                        // text its inner margin.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(3.dp, (-2).dp)
                                .background(AppSuccess, CircleShape)
                                .border(1.5.dp, AppColors.colorOutline, CircleShape)
                                .padding(horizontal = 4.5.dp, vertical = 1.dp)
                        ) {
                            // Counts above 99 are capped in the label; for example, 5 shows "5"
                            // and 150 shows "99+".
                            Text(
                                text = if (unreadCount > 99) "99+" else unreadCount.toString(),
                                color = AppColors.colorDark,
                                fontSize = 8.5.sp,
                                fontWeight = FontWeight.Black
                            )
                        }
                    }
                }
            }
        }

        // Bonus summary below the top row, only while it is at least slightly visible
        if (delta > 0.01f) {
            // The summary composes only above the 0.01 delta threshold. Both its alpha and its
            // translationY are applied in graphicsLayer, so verticalOffset moves it only when
            // drawing, and the column's measured height does not change. For example, with delta
            // 0.3 and verticalOffset -20, the summary draws at 30% opacity, shifted 20px up.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        this.alpha = delta
                        translationY = verticalOffset
                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(4.dp))
                // The summary receives the same country code, bonus amount and placeholder flag as
                // the chip, so both switch between placeholder and content together.
                BonusSummary(data.countryCode, data.bonusAmount, showPlaceholder, null)
            }
        }
    }
}
