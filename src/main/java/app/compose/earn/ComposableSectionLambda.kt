/*
 * Renders one section body in one of two forms, and which form applies depends on the constructor
 * used. The text-and-items constructor feeds ColumnContent inside a column, and the
 * items-and-click constructor feeds LazyItemContent inside a lazy list. The private primary
 * constructor stores a kind tag of 0 or 1, but neither content method reads it, so the caller must
 * call the method that matches the constructor.
 */
package app.compose.earn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambdas.statusPill
import app.ui.home.ComposableContentLambda
import app.ui.home.StaggeredItem
import com.privolia.app.compose.theme.AppError as appError
import app.compose.components.AppColors

/**
 * Content of a detail section (kind 0: the text, or a numbered list of the items when the text is empty)
 * and of a staggered home list item (kind 1).
 */
class ComposableSectionLambda private constructor(val kind: Int, val text: String?, val items: List<String>, val isError: Boolean, val onItemClick: ((String) -> Unit)?) {

    /**
     * In this form onItemClick stays null, so ColumnContent is the only content method that fits
     * the instance.
     */
    constructor(text: String, items: List<String>, isError: Boolean) : this(0, text, items, isError, null)

    /**
     * In this form text stays null, so the cast in ColumnContent would throw; use LazyItemContent
     * instead.
     */
    constructor(items: List<String>, isError: Boolean, onItemClick: (String) -> Unit) : this(1, null, items, isError, onItemClick)

    @Composable
    fun ColumnScope.ColumnContent() {
        // Any non-empty text is shown on its own and the items are ignored; the numbered list
        // appears only when text is the empty string.
        if ((text as String).isNotEmpty()) {
            Text(text = text, color = AppColors.textSecondary.copy(alpha = 0.8f), fontSize = 14.sp, lineHeight = 22.sp)
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
                items.forEachIndexed { index, s ->
                    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                        // Numbering starts at 1, so the first item shows pill "1". The pill takes
                        // the error color when isError is set and the neutral color otherwise.
                        statusPill(text = (index + 1).toString(), null, if (isError) appError else AppColors.neutral, null, true)
                        Spacer(Modifier.width(12.dp))
                        // weight(1f) gives the text the width left after the pill and the 12 dp
                        // gap, so long items wrap inside the row.
                        Text(text = s, modifier = Modifier.weight(1f), color = AppColors.textSecondary.copy(alpha = 0.8f), fontSize = 14.sp, lineHeight = 20.sp)
                    }
                }
            }
        }
    }

    /**
     * Passes the same items, flag and callback to ComposableContentLambda inside StaggeredItem(3);
     * the cast needs onItemClick to be set, which only the kind-1 constructor does.
     */
    @Composable
    fun LazyItemScope.LazyItemContent() { StaggeredItem(3) { ComposableContentLambda(items, isError, onItemClick as (String) -> Unit).ColumnScope() } }
}
