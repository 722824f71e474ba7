/*
 * Builds the transaction details dialog and the pieces it uses: a status-tinted hero showing the
 * icon, the signed amount, the title, the time and a status pill; plain and copyable detail rows;
 * a gift card or promo code card; and the hero icon picker. TransactionDetailsDialog works out the
 * sign, the amount magnitude and the status label and style once, then hands them with the screen
 * height and a hoisted scroll state to TransactionDetailsContent inside a full-width dialog. The
 * copy controls keep their own remembered flags, which a LaunchedEffect clears two seconds after
 * each copy. The hero icon is a remote image when the resolved icon value starts with "http".
 * Otherwise it is a vector picked first by keyword, then by transaction type.
 */
package app.compose.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.rounded.AccountBalanceWallet
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.Casino
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.ConfirmationNumber
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.GroupAdd
import androidx.compose.material.icons.rounded.LocalOffer
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.WorkspacePremium
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.compose.components.CoinIcon
import app.compose.components.UniversalMedia
import app.config.rememberStringBundle as currentStrings
import app.ads.AdPolicy.formatCount as formatAmount
import app.util.formatTimestamp
import com.privolia.app.compose.theme.AppBorder
import com.privolia.app.compose.theme.AppError
import com.privolia.app.compose.theme.AppSuccess
import com.privolia.app.compose.theme.AppSurfaceMuted
import com.privolia.app.compose.theme.AppTextPrimary
import com.privolia.app.compose.theme.AppTextSecondary
import com.privolia.app.models.Transaction
import com.privolia.app.models.resolvedIconUrl
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.delay

/**
 * A pill-shaped label: the fill is the style colour at 12% alpha and the outline is the same
 * colour at 30%. RoundedCornerShape(50) means 50 percent corners, so the ends stay fully round at
 * any text width. Clip and border use the same shape, so the outline follows the clipped edge.
 */
@Composable
fun StatusBadge(text: String, style: StatusStyle) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(style.color.copy(alpha = 0.12f))
            .border(1.dp, style.color.copy(alpha = 0.30f), RoundedCornerShape(50))
            .padding(horizontal = 14.dp, vertical = 4.5.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text          = text,
            color         = style.color,
            fontSize      = 11.sp,
            fontWeight    = FontWeight.Bold,
            letterSpacing = 0.8.sp,
        )
    }
}

// ----------------------------------------------------------------
// AMOUNT HERO (Top Section) - The Focal Point
// ----------------------------------------------------------------
@Composable
fun AmountHero(
    transaction: Transaction,
    title: String,
    sign: String,
    amount: Long,
    isPositive: Boolean,
    status: String,
    style: StatusStyle
) {
    // Fades from a faint wash of the status colour at the top to transparent, so a successful
    // transaction tints the hero green and a failed one tints it with the error colour.
    val heroGradient = Brush.verticalGradient(
        colors = listOf(style.color.copy(alpha = 0.12f), Color.Transparent)
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(heroGradient)
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Icon container
        Box(
            modifier = Modifier
                .size(54.dp),
            contentAlignment = Alignment.Center
        ) {
            // The 54dp box fixes the slot size. The icon drawn inside is 40dp or 44dp for a remote
            // image and 32dp for a vector, centred either way.
            TransactionHeroIcon(
                transaction = transaction,
                isPositive = isPositive,
                tint = Color.White
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Sign, coin and amount
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The colour depends only on isPositive, so "-" is drawn red. A zero points delta
            // gives an empty sign, so its colour never shows.
            Text(
                text = sign,
                color = Color(if (isPositive) 0xFF4ADE80 else 0xFFF87171),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            CoinIcon(22.dp, null, false)
            // The caller passes the magnitude and shows the sign separately. For example, a points
            // delta of -250 arrives here as 250, next to a red "-".
            Text(
                text = formatAmount(amount, null),
                color = Color.White,
                fontSize = 26.sp,
                fontWeight = FontWeight.Black,
                letterSpacing = (-0.5).sp
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        // Long titles wrap to at most two centred lines and then end in an ellipsis.
        Text(
            text = title,
            color = Color.White,
            fontSize = 14.5.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(3.dp))
        Text(
            text = formatTimestamp(transaction.timestamp),
            color = AppTextSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )

        // Status pill
        Spacer(modifier = Modifier.height(10.dp))
        // The caller passes the status already upper-cased, and the style it chose from that
        // status.
        StatusBadge(text = status, style = style)
    }
}

// ----------------------------------------------------------------
// TRANSACTION DETAILS DIALOG — Amount Hero
// ----------------------------------------------------------------
@Composable
fun TransactionDetailsDialog(transaction: Transaction, onDismiss: () -> Unit) {
    // Localised strings, read once and passed down to the content card.
    val strings = currentStrings()
    // Only a strictly positive points delta counts as positive. For the amount, a delta of -250
    // gives abs(-250) = 250 → 250L; a delta of 0 fails takeIf, so the value shown is
    // transaction.amount converted with toLong().
    val isPositive = transaction.pointsDelta > 0
    // Points take precedence over the raw amount when present
    val amount = transaction.pointsDelta.takeIf { it != 0 }?.let { abs(it) }?.toLong()
        ?: transaction.amount.toLong()
    // The sign follows the points delta only. When the delta is zero and the raw amount is shown,
    // no sign is drawn.
    val sign = when {
        isPositive -> "+"
        transaction.pointsDelta < 0 -> "-"
        else -> ""
    }

    // A null status, an empty one or one of only whitespace becomes "SUCCESS"; otherwise it is
    // trimmed. For example, " pending " → "pending" → label "PENDING" with the amber style and its
    // flag set to true.
    val normalizedStatus = transaction.status?.trim()?.takeIf { it.isNotBlank() } ?: "SUCCESS"
    // Locale.ROOT keeps upper- and lower-casing independent of the device language, so the
    // matching below behaves the same on every locale.
    val statusLabel = normalizedStatus.uppercase(Locale.ROOT)
    // Matching ignores case. Any status not listed, such as "refunded", falls to the secondary
    // text colour with a false flag, but its own upper-cased text is still shown.
    val statusStyle = when (normalizedStatus.lowercase(Locale.ROOT)) {
        "success", "completed" -> StatusStyle(AppSuccess, false)
        "failed", "rejected", "error" -> StatusStyle(AppError, false)
        "pending", "created" -> StatusStyle(Color(0xFFFBBF24), true)
        "processing" -> StatusStyle(Color(0xFF38BDF8), true)
        else -> StatusStyle(AppTextSecondary, false)
    }

    // The screen height in dp is passed down so the card can cap its height to the screen.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // Created outside the Dialog and remembered, so the scroll position survives recompositions of
    // the dialog content.
    val scrollState = rememberScrollState()

    // Back presses do not close this dialog, because dismissOnBackPress is false. A tap outside
    // still calls onDismiss, since that property is left at its default. With the platform default
    // width turned off, the content sets its own width.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The details card (amount hero, rows, the copyable id and the close button); it caps its
        // own height to the screen and scrolls inside.
        TransactionDetailsContent(transaction, sign, amount, isPositive, statusLabel, statusStyle, strings, screenHeight, scrollState, onDismiss)

    }
}

/**
 * Same layout as DetailRow, but the value is cut to one ellipsized line and a Copy chip sits at
 * the right end.
 */
@Composable
fun CopyableDetailRow(
    icon: ImageVector,
    label: String,
    value: String,
) {
    val clipboardManager = LocalClipboardManager.current
    // Each row has its own remembered flag, so copying one row does not mark the others as copied.
    var copied by remember { mutableStateOf(false) }

    // Reset the "Copied" feedback after a short while
    LaunchedEffect(copied) {
        // The effect is keyed on copied. Setting it to true starts a 2000 ms wait that then clears
        // it, and setting it to false relaunches the effect, which does nothing. A second tap
        // while the flag is already true does not change the key, so the timer is not restarted.
        if (copied) {
            delay(2000)
            copied = false
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = AppTextSecondary,
        )
        // weight(1f) gives the text column all the width the chip does not need, so a long value
        // is ellipsized instead of pushing the chip off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = AppTextSecondary,
                fontSize = 10.5.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.4.sp,
            )
            Spacer(modifier = Modifier.height(1.dp))
            Text(
                text = value,
                color = AppTextPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(if (copied) AppSuccess.copy(alpha = 0.12f) else AppSurfaceMuted)
                .border(
                    1.dp,
                    if (copied) AppSuccess.copy(alpha = 0.35f) else AppBorder,
                    RoundedCornerShape(6.dp),
                )
                .clickable {
                    // Copies the full value, not the ellipsized text shown on screen.
                    clipboardManager.setText(AnnotatedString(value))
                    copied = true
                }
                .padding(horizontal = 9.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The accessibility description stays "Copy" even while the check mark is shown.
            Icon(
                imageVector = if (copied) Icons.Rounded.Check else Icons.Outlined.ContentCopy,
                contentDescription = "Copy",
                modifier = Modifier.size(12.dp),
                tint = if (copied) AppSuccess else AppTextSecondary,
            )
            Text(
                text = if (copied) "Copied" else "Copy",
                color = if (copied) AppSuccess else AppTextSecondary,
                fontSize = 10.5.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/**
 * Shows the redeemed code with a copy chip, an optional masked PIN and, for gift cards that are
 * not a direct payout method, redeem help and a voucher link.
 */
@Composable
fun RedeemedGiftCardSection(transaction: Transaction) {
    val strings = currentStrings()
    val clipboardManager = LocalClipboardManager.current
    val uriHandler = LocalUriHandler.current
    var codeCopied by remember { mutableStateOf(false) }
    var pinCopied by remember { mutableStateOf(false) }
    var pinVisible by remember { mutableStateOf(false) }

    // Any one condition makes this a promo. For example, type "withdrawal" with no "promo" in the
    // description but a delta of +500 and gift code "ABC" counts as a promo. The same code with a
    // negative delta counts as a gift card.
    val isPromo = transaction.type.contains("promo", ignoreCase = true) ||
        transaction.description?.contains("promo", ignoreCase = true) == true ||
        (transaction.pointsDelta > 0 && !transaction.giftCode.isNullOrBlank())
    // When this is true, the redeem help link, its dialog and the voucher button are all left out.
    val directPayoutMethod = transaction.isDirectPayoutMethod()

    // A blank codeLabel is treated as missing, so the default title is used.
    val title = transaction.codeLabel?.takeIf { it.isNotBlank() }
        ?: if (isPromo) "Promo Code Applied" else "Gift Card Code"
    val pinLabel = transaction.pinLabel?.takeIf { it.isNotBlank() } ?: "Security PIN"
    // A null gift code is shown as empty text and copies as an empty string.
    val code = transaction.giftCode ?: ""
    val codeIcon = if (isPromo) Icons.Filled.CardGiftcard else Icons.Rounded.ConfirmationNumber
    // Amber styling for promos and sky blue for gift cards; codeColor is a lighter shade of the
    // same hue.
    val accent = if (isPromo) Color(0xFFFBBF24) else Color(0xFF38BDF8)
    val codeColor = Color(if (isPromo) 0xFFFDE68A else 0xFF67E8F9)
    // Controls the nested instructions dialog below. It is set by the "how to redeem" link and
    // cleared when that dialog is dismissed.
    var showInstructions by remember { mutableStateOf(false) }

    // Reset the "Copied" feedback after a short while
    LaunchedEffect(codeCopied) {
        // Same two-second reset pattern as in CopyableDetailRow, applied to the code chip's flag.
        if (codeCopied) {
            delay(2000)
            codeCopied = false
        }
    }
    LaunchedEffect(pinCopied) {
        if (pinCopied) {
            delay(2000)
            pinCopied = false
        }
    }

    // Modifier order matters. The first padding makes an outer margin, then the card is clipped,
    // filled and outlined, and the last padding spaces the content inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFF131722))
            .border(1.dp, Color(0xFF232A3B), RoundedCornerShape(16.dp))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = codeIcon,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = accent,
                )
                Text(
                    text = title.uppercase(Locale.US),
                    color = Color(0xFF94A3B8),
                    fontSize = 10.5.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.5.sp,
                )
            }
            // While the flag is set, the chip turns solid green with white content. Otherwise it
            // is dark with an accent-coloured icon.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .background(if (codeCopied) Color(0xFF10B981) else Color(0xFF222B3D))
                    .border(
                        1.dp,
                        Color(if (!codeCopied) 0xFF384660 else 0xFF10B981),
                        RoundedCornerShape(7.dp),
                    )
                    .clickable {
                        // Copies the raw code string, not the upper-cased title.
                        clipboardManager.setText(AnnotatedString(code))
                        codeCopied = true
                    }
                    .padding(horizontal = 9.dp, vertical = 4.5.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = if (codeCopied) Icons.Rounded.Check else Icons.Outlined.ContentCopy,
                    contentDescription = "Copy",
                    modifier = Modifier.size(12.dp),
                    tint = if (codeCopied) Color.White else accent,
                )
                Text(
                    text = if (codeCopied) "Copied" else "Copy",
                    color = if (codeCopied) Color.White else Color(0xFFF1F5F9),
                    fontSize = 10.5.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // Monospace keeps similar-looking characters in the code easy to tell apart when read off
        // the screen.
        Text(
            text = code,
            color = codeColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 0.4.sp,
        )

        // Only promos get this line. Gift cards get the redeem help below instead.
        if (isPromo) {
            Text(
                text = "Instant bonus reward credited directly to your wallet balance.",
                color = Color(0xFF94A3B8),
                fontSize = 11.sp,
                lineHeight = 15.sp,
            )
        }

        // The PIN block appears only when a PIN that is not blank is present.
        if (!transaction.pin.isNullOrBlank()) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 2.dp),
                thickness = 0.8.dp,
                color = Color(0xFF232A3B),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = pinLabel.uppercase(Locale.US),
                    color = Color(0xFF94A3B8),
                    fontSize = 10.5.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.5.sp,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // While hidden, the PIN shows a fixed run of eight dots, so the mask does not
                    // reveal the PIN's length.
                    Text(
                        text = if (pinVisible) transaction.pin.orEmpty() else "••••••••",
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace,
                    )
                    // Toggles the PIN between shown and hidden. The flag is remembered only while
                    // this section stays in composition, so the PIN is hidden again when the
                    // section is recreated.
                    Text(
                        text = if (pinVisible) "Hide" else "Show",
                        color = Color(0xFF38BDF8),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .clickable { pinVisible = !pinVisible }
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                    )
                }
            }
        }

        // Redeem help and the voucher link apply only to gift cards that are not a direct payout
        // method.
        if (!isPromo && !directPayoutMethod) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = strings.howToRedeem,
                    color = Color(0xFF94A3B8),
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.SemiBold,
                    textDecoration = TextDecoration.Underline,
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { showInstructions = true }
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                )
            }

            // The button appears only for a voucher URL that is not blank. The click reads the URL
            // again and opens it through the platform URI handler.
            if (!transaction.voucherUrl.isNullOrBlank()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(38.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0xFF1E293B))
                        .border(1.dp, Color(0xFF334155), RoundedCornerShape(10.dp))
                        .clickable { transaction.voucherUrl?.let { uriHandler.openUri(it) } },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = strings.openVoucher,
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.OpenInNew,
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                        tint = Color.White,
                    )
                }
            }
        }
    }

    // Repeats the guard used for the link, so the instructions dialog can only appear together
    // with the link that opens it. Back or an outside tap clears the flag.
    if (!isPromo && !directPayoutMethod && showInstructions) {
        Dialog(
            onDismissRequest = { showInstructions = false },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFF131722))
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text(
                    text = strings.howToRedeem,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = title,
                    color = Color(0xFF94A3B8),
                    fontSize = 12.sp,
                )
                // The transaction description serves as the instructions text. A null description
                // shows as empty text.
                Text(
                    text = transaction.description.orEmpty(),
                    color = Color.White,
                    fontSize = 12.sp,
                )
            }
        }
    }
}

/**
 * A label and value row with no copy chip. The value is not line-limited, so long text wraps.
 * valueColor lets callers colour the value, for example an amount or a status.
 */
@Composable
fun DetailRow(
    icon: ImageVector,
    label: String,
    value: String,
    valueColor: Color = AppTextPrimary,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = AppTextSecondary,
        )
        // The column takes the remaining width beside the fixed 15dp icon.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = AppTextSecondary,
                fontSize = 10.5.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.4.sp,
            )
            Spacer(modifier = Modifier.height(1.dp))
            Text(
                text = value,
                color = valueColor,
                fontSize = 12.5.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

@Composable
fun TransactionHeroIcon(transaction: Transaction, isPositive: Boolean, tint: Color) {
    // The resolved icon value can be a URL or a plain keyword. Which one decides the branch below.
    val iconUrl = transaction.resolvedIconUrl()
    // Offerwall artwork gets a slightly larger slot
    val isOfferwall = transaction.type.contains("offerwall", ignoreCase = true) ||
        transaction.description?.contains("offerwall", ignoreCase = true) == true ||
        (!iconUrl.isNullOrBlank() && (
            iconUrl.contains("trovewall", ignoreCase = true) ||
                iconUrl.contains("timewall", ignoreCase = true) ||
                iconUrl.contains("bitlab", ignoreCase = true) ||
                iconUrl.contains("cpx", ignoreCase = true) ||
                iconUrl.contains("earnwall", ignoreCase = true) ||
                iconUrl.contains("offerwall", ignoreCase = true)
            ))
    // Offerwall artwork gets 44dp; everything else gets 40dp. Both sizes apply only to remote
    // images.
    val iconSize = (if (isOfferwall) 44 else 40).dp

    // Only a value starting with "http" is loaded as a remote image. Any other value that is not
    // blank, such as "spin", goes to iconForTransactionType as a keyword.
    if (!iconUrl.isNullOrBlank() && iconUrl.startsWith("http")) {
        UniversalMedia(
            iconUrl,
            if (iconUrl.endsWith(".json")) iconUrl else null,
            Modifier.size(iconSize),
            ContentScale.Fit,
            true,
        )
        // Returns early so the vector fallback below is never drawn on top of the remote image.
        return
    }

    // The vector fallback is a fixed 32dp and uses the tint from the caller, which the hero sets
    // to white.
    Icon(
        imageVector = iconForTransactionType(transaction, iconUrl),
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        tint = tint
    )
}

/**
 * Returns the first branch that matches, so order decides ties. For example, "task_offer" matches
 * "task" before "offer" and gets WorkspacePremium, and "offerwall_reward" matches "offer" before
 * "reward" and gets LocalOffer. An empty key matches nothing and falls through to the type check.
 */
private fun iconForTransactionType(tx: Transaction, iconKey: String?): ImageVector {
    // A non-URL icon value is treated as a keyword first, then the transaction type decides
    val key = iconKey?.trim()?.lowercase(Locale.getDefault())
    val byKey = when {
        key == null -> null
        key.contains("task") || key.contains("completion") -> Icons.Rounded.WorkspacePremium
        key.contains("offer") -> Icons.Rounded.LocalOffer
        key.contains("referral") || key.contains("invite") -> Icons.Rounded.GroupAdd
        key.contains("withdrawal") || key.contains("redeem") -> Icons.Rounded.AccountBalanceWallet
        key.contains("deposit") || key.contains("earn") || key.contains("credit") ->
            Icons.Rounded.AccountBalanceWallet
        key.contains("bonus") || key.contains("reward") || key.contains("streak") -> Icons.Rounded.Star
        key.contains("spin") -> Icons.Rounded.Casino
        key.contains("scratch") -> Icons.Rounded.AutoAwesome
        key.contains("promo") -> Icons.Filled.CardGiftcard
        key.contains("milestone") -> Icons.Rounded.EmojiEvents
        else -> null
    }
    // Type matching is exact after lower-casing, so "SPIN" becomes "spin" and gets Casino. Any
    // type not listed, such as "deposit", gets the wallet icon.
    return byKey ?: when (tx.type.lowercase(Locale.getDefault())) {
        "spin_wheel", "spin" -> Icons.Rounded.Casino
        "withdrawal" -> Icons.Rounded.AccountBalanceWallet
        "offerwall_reward", "offerwall_completion", "offerwall" -> Icons.Rounded.LocalOffer
        "daily_streak", "streak", "daily_bonus" -> Icons.Rounded.Star
        "referral_reward", "referral" -> Icons.Rounded.GroupAdd
        "milestone", "streak_milestone" -> Icons.Rounded.EmojiEvents
        "task_completion", "task", "onestep_completion", "one_step_task" -> Icons.Rounded.WorkspacePremium
        "promo", "promo_code" -> Icons.Filled.CardGiftcard
        "scratch_card", "scratch" -> Icons.Rounded.AutoAwesome
        else -> Icons.Rounded.AccountBalanceWallet
    }
}
