package app.compose.lambdas2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.config.StringBundle

/** The label of a sheet's main button: the lost-streak sheet's (size 13) claims the daily reward. */
@Composable
fun AvailableHeader(bundle: StringBundle, fontSize: Int) {
    Text(bundle.claimChipLabel, color = Color.White, fontSize = fontSize.sp, fontWeight = FontWeight.Bold)
}
