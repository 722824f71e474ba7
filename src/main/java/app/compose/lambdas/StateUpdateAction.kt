/*
 * Packs many small UI callbacks into one function object. The kind value picks a branch, which
 * casts the untyped argument to the type it expects. The branch then writes the shared
 * MutableState, reads it to act on the argument, or computes a result from both. A cast throws
 * ClassCastException when the argument or the state does not match the kind. Branches that assign
 * return Unit, and kind 9 returns a Boolean.
 */
package app.compose.lambdas

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import app.ads.parseTimestamp
import app.compose.effects.StateDisposeEffect
import app.compose.wallet.DateFilter
import app.compose.wallet.TransactionFilter as SettingsState
import coil.compose.AsyncImagePainter
import com.privolia.app.models.SupportTicket
import com.privolia.app.models.Transaction
import java.time.LocalDate
import java.time.ZoneId

class StateUpdateAction(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        // Reads state as a Number and shifts the layer vertically by it; state is not written
        // here.
        0 -> { val s = p as androidx.compose.ui.graphics.GraphicsLayerScope; s.translationY = (state.value as Number).toFloat() }
        // Trims and upper-cases, so " ab1 " is stored as "AB1".
        1 -> { val s = p as String; state.value = s.trim().uppercase() }
        2 -> { val c = p as LayoutCoordinates; state.value = IntSize(c.size.width, c.size.height) }
        3 -> { val s = p as String; state.value = s }
        4 -> { val s = p as String; state.value = s }
        5 -> { val s = p as String; state.value = s }
        6 -> { val s = p as String; state.value = s }
        7 -> { val s = p as String; state.value = s }
        8 -> { val s = p as SupportTicket; state.value = s }
        9 -> {
        val tx = p as Transaction
        val filter = state.value as DateFilter
        // Returns whether the transaction passes the date filter held in state; All passes before
        // any timestamp parsing.
        if (filter == DateFilter.All) true
        else {
            val ts = parseTimestamp(tx.timestamp)
            // Transactions without a parsable timestamp never match a date filter
            if (ts == null) false
            else {
            val zone = ZoneId.systemDefault()
            val date = java.time.Instant.ofEpochMilli(ts).atZone(zone).toLocalDate()
            val today = LocalDate.now(zone)
            val yesterday = today.minusDays(1)
            // The windows include today: if today is the 10th, Last7Days keeps the 4th through the
            // 10th, and last30 likewise spans 30 days.
            val last7 = today.minusDays(6)
            val last30 = today.minusDays(29)

            when (filter) {
                DateFilter.Today -> date == today
                DateFilter.Yesterday -> date == yesterday
                // The isAfter check rejects dates later than today.
                DateFilter.Last7Days -> !date.isBefore(last7) && !date.isAfter(today)
                DateFilter.Last30Days -> !date.isBefore(last30) && !date.isAfter(today)
                DateFilter.All -> true
            }
            }
        }
    }
        10 -> { val p = p as SettingsState; state.value = p.name }
        11 -> { val s = p as DrawScope; val alpha = if (state.value as Boolean) 0.2f else 0.3f; s.drawRect(Color.Black.copy(alpha = alpha)) }
        12 -> { p as DisposableEffectScope; StateDisposeEffect(state, 3) }
        13 -> { val wv = p as WebView; state.value = wv }
        14 -> {
        val coords = p as LayoutCoordinates
        val newAttached = coords.isAttached
        // Writes only when the attachment actually changes.
        if (state.value as Boolean != newAttached) { state.value = newAttached } else Unit
    }
        else -> { val state2 = p as AsyncImagePainter.State; if (state2 is AsyncImagePainter.State.Error) state.value = true else Unit }
    }
}
