package app.compose.modifier

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/** Pads by the inner padding a scaffold hands its content. */
fun Modifier.innerPadding(values: PaddingValues): Modifier = padding(values)
