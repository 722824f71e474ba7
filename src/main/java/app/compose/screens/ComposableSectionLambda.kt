/*
 * Renders one of three pieces of content, chosen by the fixed mode. Two of them are button labels
 * that swap to a spinner while the shared loading flag is true. The third is an underlined link
 * that sets that same flag when tapped. Because loading is a MutableState read during composition,
 * changing it recomposes whatever reads it.
 */
package app.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.StringBundle as AppStrings
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip

class ComposableSectionLambda(
    val config: AppStrings,
    val loading: MutableState<Boolean>,
    val mode: Int
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(p1: Any?) {
        when (mode) {
            // Reading loading.value here subscribes this slot to the flag, so setting it true
            // elsewhere replaces the label with the spinner on the next recomposition.
            0 -> if (loading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = config.confirmDeletionButton,
                    color = Color.White,
                    fontSize = 13.5.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Mode 1 does the same swap with black content and slightly smaller sizes. Any mode
            // other than 0 or 1 falls through to the link branch below.
            1 -> if (loading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Color.Black,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = config.deleteAccountButton,
                    color = Color.Black,
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            else -> {
                Spacer(Modifier.height(12.dp))
                Box(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Tapping only sets loading to true. Clip comes before clickable so the ripple
                    // stays inside the rounded corners, and the padding after it enlarges the tap
                    // area.
                    Text(
                        modifier = Modifier.clip(RoundedCornerShape(6.dp)).clickable { loading.value = true }.padding(horizontal = 8.dp, vertical = 4.dp),
                        text = config.detailsLinkText,
                        color = Color(0xFF94A3B8),
                        fontSize = 13.5.sp,
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }
        }
    }
}
