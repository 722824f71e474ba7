/*
 * Builds the content of a sheet shown after a daily streak was lost. From top to bottom it stacks
 * an image, a bold title from the string bundle, an explanation whose wording depends on
 * streakDays, and a full-width claim button. The whole column is centred horizontally and padded
 * away from the navigation bar.
 */
package app.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambdas2.AvailableHeader
import app.config.StringBundle
import com.privolia.app.R

@Composable
fun StreakLostSheetContent(bundle: StringBundle, streakDays: Int, onClaim: () -> Unit) {
    // navigationBarsPadding comes before the fixed padding, so the 24dp sides and 16dp top and
    // bottom are added inside the system inset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title doubles as the content description, so screen readers announce the image
            // with the same text.
            Image(
                painter = painterResource(R.drawable.streak_loss),
                contentDescription = bundle.streakLostTitle,
                modifier = Modifier
                    .size(76.dp)
                    .padding(vertical = 2.dp),
                contentScale = ContentScale.Fit,
            )

            Spacer(modifier = Modifier.height(14.dp))

            Text(
                text = bundle.streakLostTitle,
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.3).sp,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Mention the lost streak length only when more than one day was lost
            val message = if (streakDays > 1) {
                "You missed a day and lost your $streakDays-day streak. Don't worry, start fresh today and claim your daily reward!"
            } else {
                "You missed claiming yesterday and your streak was reset. Don't worry, start fresh today and claim your daily reward!"
            }

            // For streakDays = 5 this reads "lost your 5-day streak"; a value of 1, 0 or less gets
            // the reset wording instead.
            Text(
                text = message,
                color = Color(0xFF94A3B8),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )

            Spacer(modifier = Modifier.height(22.dp))

            // The tap is passed straight to onClaim; nothing else in this sheet reacts to it.
            Button(
                onClick = onClaim,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(11.4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFE8960A),
                ),
            ) {
                AvailableHeader(bundle, 13)
            }
            // Together with the 16dp bottom padding, this leaves 24dp below the button.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
