package app.compose.wallet

import androidx.compose.ui.graphics.Color

/**
 * The colour of a transaction status and whether it is still in progress (pending, processing).
 */
data class StatusStyle(val color: Color, val isPulsing: Boolean)
