/*
 * Renders either a title that switches on a boolean or one entry of a FAQ list, chosen by kind.
 * For kind 0 the captured value must be a StringBundle. For every other kind it must be a list of
 * referral FAQ items, and a mismatch throws ClassCastException at the cast. Both branches cut the
 * change flags down to the lowest bit before calling renderContent.
 */
package app.compose.lambdas2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.StringBundle
import app.referral.ui.LearnMoreCard as ReferralFaqItemView
import com.privolia.app.models.ReferralFaqItem
import kotlin.collections.lastIndex

/**
 * scopeArg is never read; only the value, composer and flags affect the output.
 */
class ScreenItemLambda(@JvmField val captured: Any, @JvmField val kind: Int) : Function4<Any?, Any?, Any?,Any?,Any> {

    override fun invoke(
        scopeArg: Any?, valueArg: Any?, composerArg: Any?,
        changedArg: Any?
    ): Unit {
        when(kind){
            0 -> {
                val target = valueArg as Boolean
                val composer : Composer = composerArg as Composer
                val changed : Int = changedArg as Int
                // Only the force bit applies to the parameterless content.
                renderContent(composer, changed and 1) {
                    // A true value shows the active tutorial title and a false one shows the
                    // inactive title.
                    Text(
                        text = if (target) (captured as StringBundle).tutorialActiveTitle else (captured as StringBundle).tutorialInactiveTitle,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontWeight = FontWeight.Companion.Bold,
                            letterSpacing = 1.sp
                        )
                    )
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = captured as List<ReferralFaqItem>
                // index must lie in 0..items.lastIndex, or items[index] throws
                // IndexOutOfBoundsException.
                val index = valueArg as Int
                val composer : Composer = composerArg as Composer
                val changed : Int = changedArg as Int
                // Only the force bit applies to the parameterless content.
                renderContent(composer, changed and 1) {
                    ReferralFaqItemView(items[index], index)
                    // The spacer goes only between entries. With three items, indices 0 and 1 get
                    // a 10 dp gap after them and index 2 gets none.
                    if (index != items.lastIndex)
                        Spacer(Modifier.Companion.height(10.dp))
                }
            }
        }
    }

}
