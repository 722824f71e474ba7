/*
 * AppLambdas is a Function2 whose body is chosen by the type fixed at construction. Most branches
 * treat p1 as a Composer and p2 as an Int change mask, and run a small Compose body: icons,
 * rounded bars, a shimmer placeholder row, or support cards filled with fixed sample data.
 * Branches 3 and 6 instead build string keys from an index and an item. Branches 7 to 13 pass
 * their casted arguments to the named helpers and return whatever those give back.
 * invokeComposable does the cast that lets a composable lambda be called with an explicit composer
 * and mask.
 */
package app.compose.earn

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.compose.components.shimmer as shimmerEffect
import app.ui.support.SupportChannelCard
import app.ui.support.SupportDropdownTint
import app.ui.support.SupportTicketCard

import com.privolia.app.compose.theme.AppTextPrimary
import com.privolia.app.models.LeaderboardEntry
import com.privolia.app.models.Offer
import com.privolia.app.models.SupportChannel
import com.privolia.app.models.SupportTicket

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * Runs a composable body with an explicit composer and change mask; at runtime a
 * composable lambda is a (Composer, Int) -> Unit.
 */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
  (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)

/** Two-argument lambda bodies selected by [type]. */
class AppLambdas(
    @JvmField val type: Int,
) : Function2<Any?, Any?, Any?> {
  // On each call, type alone picks the branch. An argument of the wrong runtime type fails its
  // cast with ClassCastException before any body runs.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? = when (type) {
    // This composes nothing, but the casts in invokeComposable still run, so p1 must be a Composer
    // and p2 an Int.
    0 -> {
      invokeComposable(p1, p2) {}
    }

    1 -> {
      // EarnItemCard is called with its default arguments only.
      invokeComposable(p1, p2) {
        EarnItemCard()
      }
    }

    2 -> {
      invokeComposable(p1, p2) {}
    }

    3 -> {
      // Key for a row of up to two offers
      p1 as Int
      // The index is cast but not used, so it never changes the key.
      val list = p2 as List<Offer>
      // Only the first two ids are read. For [a1, b2] the key is "row_a1_b2", for [a1] it is
      // "row_a1_none", and for an empty list it is "row_0_none".
      val id = list.firstOrNull()?.id ?: "0"
      val secondId = list.getOrNull(1)?.id ?: "none"
      "row_${id}_$secondId"
    }

    4 -> {
      invokeComposable(p1, p2) {}
    }

    5 -> {
      // Modifiers apply in order, so the 10 dp padding stays uncoloured and the clip rounds the 36
      // by 4 dp fill.
      invokeComposable(p1, p2) {
        Box(
          Modifier.padding(vertical = 10.dp)
            .width(36.dp)
            .height(4.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(Color(0xFF334155))
        )
      }
    }

    6 -> {
      // For rank 3 at index 7 the key is "rank_3_7".
      val index = p1 as Int
      // The index keeps keys apart when entries share a rank.
      val entry = p2 as LeaderboardEntry
      "rank_${entry.rank}_$index"
    }

    7 -> {
      // Branches 7 to 13 only cast and forward their arguments. The result is returned unchanged.
      CombinedContext.beta(p1 as String, p2 as CoroutineContext.Element)
    }

    8 -> {
      CoroutineContext.DefaultImpls.alpha(p1 as CoroutineContext, p2 as CoroutineContext.Element)
    }

    9 -> {
      CoroutineContextKt.gamma(p1 as Boolean, p2 as CoroutineContext.Element)
    }

    10 -> {
      CoroutineContextKt.beta(p1 as CoroutineContext, p2 as CoroutineContext.Element)
    }

    11 -> {
      // Neither argument is cast here, so any values reach the helper.
      ConcurrentWeakMap.alpha(p1, p2)
    }

    12 -> {
      ConcurrentWeakMap.beta(p1, p2)
    }

    13 -> {
      SafeCollector.alpha(p1 as Int, p2 as CoroutineContext.Element)
    }

    14 -> {
      invokeComposable(p1, p2) {
        Icon(
          Icons.AutoMirrored.Filled.ArrowBack,
          contentDescription = "Back",
          modifier = Modifier.size(22.dp),
          tint = Color.White,
        )
      }
    }

    15 -> {
      invokeComposable(p1, p2) {
        Icon(
          Icons.Rounded.Close,
          contentDescription = "Close",
          modifier = Modifier.size(16.dp),
          tint = Color.White.copy(alpha = 0.85f),
        )
      }
    }

    16 -> {
      invokeComposable(p1, p2) {
        // A null contentDescription leaves the icon out of accessibility announcements.
        Icon(Icons.Default.ArrowDropDown, contentDescription = null, tint = SupportDropdownTint)
      }
    }

    17 -> {
      invokeComposable(p1, p2) {
        Box(Modifier.padding(16.dp)) {
          // A fixed sample channel and a no-op click handler are shown inside 16 dp padding.
          SupportChannelCard(
            SupportChannel(
              "1", "telegram", "Telegram Community",
              "Join our official chat to get quick help from moderators.", null,
              "https://t.me/example", "Join Chat", true,
            ),
            {},
          )
        }
      }
    }

    18 -> {
      invokeComposable(p1, p2) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
          // One fixed sample ticket is shown, with three replies and an assignee set.
          SupportTicketCard(
            SupportTicket(
              "ticket_001", "Missing reward payout",
              "I completed the survey but haven't received the promised coins in my wallet yet.",
              "in_progress", "rewards", "high",
              createdAt = "2026-09-01T12:00:00.000Z",
              updatedAt = "2026-09-02T08:00:00.000Z",
              replyCount = 3,
              assignedTo = "Admin",
            )
          )
        }
      }
    }

    19 -> {
      // This draws the same icon as type 15.
      invokeComposable(p1, p2) {
        Icon(
          Icons.Rounded.Close,
          contentDescription = "Close",
          modifier = Modifier.size(16.dp),
          tint = Color.White.copy(alpha = 0.85f),
        )
      }
    }

    20 -> {
      invokeComposable(p1, p2) {
        // Unlike type 5, the bar gets 10 dp above and 12 dp below.
        Box(
          Modifier.padding(top = 10.dp, bottom = 12.dp)
            .size(36.dp, 4.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(Color(0xFF33384A))
        )
      }
    }

    21 -> {
      // Loading placeholder row
      invokeComposable(p1, p2) {
        // Fixed widths are 40 + 12 + 10 + 52 = 114 dp, plus 28 dp of horizontal padding. On a 360
        // dp row, the weighted column therefore gets 218 dp. Its bars then measure about 120 dp
        // (55%) and 70 dp (32%).
        Row(
          Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 11.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Clipping before background and border keeps the fill and outline inside the same
          // circle.
          Box(
            Modifier.size(40.dp)
              .clip(CircleShape)
              .background(Color(0xFF161822))
              .border(1.dp, Color(0xFF262938), CircleShape)
              .shimmerEffect()
          )
          Spacer(Modifier.width(12.dp))
          // weight(1f) lets the column take whatever width the fixed pieces leave.
          Column(Modifier.weight(1f)) {
            Box(Modifier.fillMaxWidth(0.55f).height(13.dp).clip(RoundedCornerShape(4.dp)).shimmerEffect())
            Spacer(Modifier.height(7.dp))
            Box(Modifier.fillMaxWidth(0.32f).height(10.dp).clip(RoundedCornerShape(4.dp)).shimmerEffect())
          }
          Spacer(Modifier.width(10.dp))
          Box(Modifier.width(52.dp).height(15.dp).clip(RoundedCornerShape(4.dp)).shimmerEffect())
        }
      }
    }

    // Like type 0, types 22 to 25 compose an empty body.
    22 -> {
      invokeComposable(p1, p2) {}
    }

    23 -> {
      invokeComposable(p1, p2) {}
    }

    24 -> {
      invokeComposable(p1, p2) {}
    }

    25 -> {
      invokeComposable(p1, p2) {}
    }

    26 -> {
      invokeComposable(p1, p2) {
        // This tint comes from the theme, while the other icons use white.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Navigate Back", tint = AppTextPrimary)
      }
    }

    else -> {
      // Any type not listed above lands here, including negative values and values above 26.
      invokeComposable(p1, p2) {
        Icon(Icons.Default.Close, contentDescription = "Close", tint = Color.White)
      }
    }
  }
}
