package app.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The coin icon under the name StandardComponents that some screens call. */
object StandardComponents {
    @Composable
    operator fun invoke(size: Dp, modifier: Modifier? = Modifier, interactive: Boolean = true) =
        CoinIcon(size, modifier, interactive)

    @Composable
    fun CoinIcon(size: Dp, modifier: Modifier? = Modifier, animated: Boolean = true) =
        app.compose.components.CoinIcon(size, modifier, animated)
}
