package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.RoyalAnimations
import app.ads.rewardText
import app.compose.components.StandardComponents
import app.config.gridRewardLabel
import com.privolia.app.models.AnimationEffectsConfig
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun HeroRewardReveal(rewardAmount: Int, fallbackAmount: Int, onPrimaryClick: () -> Unit, modifier: Modifier = Modifier, animationEffects: AnimationEffectsConfig) {
    val strings = gridRewardLabel()
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.fillMaxWidth().padding(top = 1.5.dp), contentAlignment = Alignment.Center) {
            Text(text = strings.todayReward, color = Color(0xFFFFFBEB), fontSize = 7.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif, letterSpacing = 1.sp)
        }
        goldHairlineDivider(size = 0.8f)
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            LuxuryRewardMedallion(size = 27.dp, onClick = onPrimaryClick, enabled = true)
            if (animationEffects.enabled && animationEffects.rewardCountUpEnabled) {
                // The count-up runs only when both the global and the count-up flags are on, and
                // it animates toward rewardAmount over 800 ms.
                RoyalAnimations.gridAnimatedRewardNumber(targetAmount = rewardAmount, duration = 800) { amount ->
                    stickerRewardNumber(text = amount.rewardText(), fontSize = 21.sp)
                }
            } else {
                // The static path shows fallbackAmount, not rewardAmount, so the two values can
                // differ on screen depending on the flags.
                stickerRewardNumber(text = fallbackAmount.rewardText(), fontSize = 21.sp)
            }
            Text(text = strings.coins, color = Color(0xFFE2E8F0), fontSize = 6.5.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif, letterSpacing = 1.2.sp)
        }
        goldHairlineDivider(size = 0.6f)
        rewardWalletStatus()
    }
}

@Composable
fun HudCornerBrackets(color: Color, modifier: Modifier = Modifier) {
    // The draw block is remembered per color. The dp-to-px values computed above onDrawBehind are
    // reused until drawWithCache rebuilds.
    androidx.compose.foundation.layout.Box(modifier = modifier.fillMaxSize().drawWithCache(remember<CacheDrawScope.() -> DrawResult>(color) {
        {
            val cornerSize = 9.dp.toPx()
            val stroke = 2.dp.toPx()
            onDrawBehind {
                // Sign +1 extends an arm right or down, and -1 extends it left or up, so each
                // corner's two 9dp arms point into the box.
                fun DrawScope.corner(x: Float, y: Float, horizontalSign: Float, verticalSign: Float) {
                    val endX = x + horizontalSign * cornerSize
                    val endY = y + verticalSign * cornerSize
                    drawLine(color = color, start = Offset(x, y), end = Offset(endX, y), strokeWidth = stroke, cap = StrokeCap.Round)
                    drawLine(color = color, start = Offset(x, y), end = Offset(x, endY), strokeWidth = stroke, cap = StrokeCap.Round)
                }
                // Every corner sits 5dp in from both edges. With the 9dp arms, each bracket spans
                // 5dp to 14dp from its corner.
                corner(5.dp.toPx(), 5.dp.toPx(), 1f, 1f)
                corner(size.width - 5.dp.toPx(), 5.dp.toPx(), -1f, 1f)
                corner(5.dp.toPx(), size.height - 5.dp.toPx(), 1f, -1f)
                corner(size.width - 5.dp.toPx(), size.height - 5.dp.toPx(), -1f, -1f)
            }
        }
    }))
}

@Composable
fun LockedCardMarker(modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Row(modifier = modifier.height(16.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        // Three pill dots; the middle one is wider and brighter.
        repeat(3) { index ->
            Box(modifier = Modifier.width(if (index != 1) 6.dp else 14.dp).height(3.dp).clip(CircleShape).background(Color(0xFF94A3B8).copy(alpha = if (index != 1) 0.25f else 0.45f)))
        }
    }
}

@Composable
fun LuxuryRewardMedallion(size: Dp, onClick: () -> Unit, enabled: Boolean, modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Box(modifier = modifier.size(size), contentAlignment = Alignment.Center) {
        // The canvas is 1.35× the box, so it spills past the medallion's bounds. For a size of
        // 27dp, the canvas is about 36.45dp.
        androidx.compose.foundation.Canvas(modifier = Modifier.size(size * 1.35f), onDraw = remember<DrawScope.() -> Unit>(onClick) {
    {
        val cx = this.size.width / 2f
        val cy = this.size.height / 2f
        // Using minDimension keeps every ring inside a non-square canvas.
        val r = this.size.minDimension / 2f
        drawCircle(color = Color(0xFF160F06).copy(alpha = 0.9f), radius = r, center = Offset(cx, cy))
        drawCircle(color = Color(0xFFD98B28).copy(alpha = 0.7f), radius = r * 0.72f, center = Offset(cx, cy))
        // This width is in raw pixels, not dp, unlike the ray and bar strokes.
        drawCircle(color = Color(0xFFFED47C), radius = r * 0.72f, center = Offset(cx, cy), style = androidx.compose.ui.graphics.drawscope.Stroke(width = 2.5f))
        val rays = Path()
        repeat(8) {
            // The angle advances by π/4 each step, giving 8 rays 45° apart from 0° to 315°.
            val angle = it * ((3.141592653589793 / 4.0) * 1.0)
            rays.moveTo(cx, cy)
            // Rays stop at 0.6r, inside the 0.72r ring.
            rays.lineTo(cx + cos(angle).toFloat() * r * 0.6f, cy + sin(angle).toFloat() * r * 0.6f)
        }
        drawPath(path = rays, color = Color(0xFFFEC969).copy(alpha = 0.8f), style = Stroke(width = (1.5f).dp.toPx(), cap = StrokeCap.Round))
        // This seven-point polygon sits above center. Its lowest vertex is at topY + 0.2r and its
        // top edge at topY - 0.25r.
        val topY = cy - r * 0.35f
        drawPath(path = Path().apply {
            moveTo(cx - r * 0.25f, topY - r * 0.25f); lineTo(cx - r * 0.35f, topY); lineTo(cx - r * 0.15f, topY)
            lineTo(cx, topY + r * 0.2f); lineTo(cx + r * 0.15f, topY); lineTo(cx + r * 0.35f, topY)
            lineTo(cx + r * 0.25f, topY - r * 0.25f); close()
        }, color = Color(0xFFFED47C))
        // The bar spans 0.6r wide and 0.15r tall, starting 0.35r below center.
        drawRect(color = Color(0xFFFED47C), topLeft = Offset(cx - r * 0.3f, cy + r * 0.35f), size = Size(r * 0.6f, r * 0.15f))
        drawLine(color = Color(0xFF160F06).copy(alpha = 0.4f), start = Offset(cx - r * 0.3f, cy + r * 0.35f), end = Offset(cx + r * 0.3f, cy + r * 0.35f), strokeWidth = 5.dp.toPx())
    }
})
        // This is drawn after the canvas, so it appears on top.
        StandardComponents(size = size, interactive = false)
    }
}
