package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// The status icons of the daily bonus cards. Their callers give only a size and the art is not in
// the tree, so each is a plain solid dot (placeholder art), in a colour of its own.

@Composable
fun StatusIcon(size: Dp) {
    Box(Modifier.size(size).background(AppColors.colorAccent, CircleShape))
}

@Composable
fun DayStatusIcon(size: Dp) {
    Box(Modifier.size(size).background(AppColors.colorBackground, CircleShape))
}
