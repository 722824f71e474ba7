package app.compose.lambdas

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.SizeDp

// Pill content: optional leading icon followed by a bold single-line label
@Composable
fun BoxScope.EnterpriseStatusPillContent(icon: ImageVector?, small: Boolean, tint: Color, label: String) { Row(verticalAlignment = Alignment.CenterVertically) { if (icon != null) { Icon(icon, null, Modifier.size(if (small) 13.dp else 16.dp), tint); Spacer(Modifier.width(SizeDp.size20)) }; Text(text = label, color = tint, fontWeight = FontWeight.Bold, maxLines = 1, style = if (small) MaterialTheme.typography.labelSmall else MaterialTheme.typography.labelMedium) } }
