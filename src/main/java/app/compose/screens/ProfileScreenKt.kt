/*
 * Renders a user profile screen in Compose: a collapsing header over a scrolling list of action
 * cards, a user id card that copies to the clipboard, legal links, and a sign-out flow with a
 * confirmation sheet and an error dialog. ProfileScreen collects the view model's state and shows
 * placeholder blocks until that state is a SettingsSuccess carrying a profile. It then passes the
 * profile to ProfileScreenshotHero and to rememberProfileDisplay, which turns raw fields into
 * display strings, including an ordinal join date. The header's height, fades and scaling are
 * driven by the top app bar's collapsedFraction, whose offset limit is set from the same 295dp
 * expanded height the hero interpolates from. A finished sign-out is seen through the state flow,
 * not through a return value.
 */
@file:JvmName("ProfileScreenKt")

package app.compose.screens

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.rounded.ExitToApp
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Precision
import com.privolia.app.R
import com.privolia.app.compose.viewmodel.ProfileViewModel
import com.privolia.app.models.UserProfile
import kotlinx.coroutines.delay
import app.compose.lambdas.LocalNotifyQueue as LocalNotifier
import app.compose.lambdas.MessageLevel
import app.state.ProfileState
import app.state.SettingsSuccess
import app.compose.components.AppColors
import app.compose.components.AppScaffold
import app.compose.components.SparkleBackdrop
import app.compose.components.StatusBarInsets
import app.config.rememberStringBundle

/**
 * Keeps all transient UI state in remember slots: sheet visibility, the sign-out busy flag, the
 * error text and the copied hint. That state survives recomposition but resets when the screen
 * leaves composition. Navigation is handed entirely to the callbacks. onOpenScanner defaults to a
 * no-op, so callers can leave it out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    windowSizeClass: WindowSizeClass,
    viewModel: ProfileViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onEditProfile: () -> Unit,
    onOpenNotifications: () -> Unit = {},
    onOpenSettings: () -> Unit,
    onOpenSupport: () -> Unit,
    onOpenScanner: () -> Unit = {},
    onOpenAbout: () -> Unit,
    onShareProfile: () -> Unit,
    onSignedOut: () -> Unit
) {
    // Both the top bar and the body read this value and each derives the profile on its own, so
    // any new state recomposes both.
    val uiState by viewModel.state.collectAsState()
    val flingBehavior = ScrollableDefaults.flingBehavior()
    val context = LocalContext.current
    val stringBundle = rememberStringBundle()
    // signOutError holds the message from the last failed sign-out and is shown only while
    // showSignOutError is true.
    var showSignOutError by remember { mutableStateOf(false) }
    // Stops the sign-out button from reopening the sheet while a request is running. Only the
    // callback handed to signOut clears it.
    var isSigningOut by remember { mutableStateOf(false) }
    var signOutError by remember { mutableStateOf("") }
    var showSignOutSheet by remember { mutableStateOf(false) }
    // skipPartiallyExpanded opens the sheet straight to full height, which suits its fixed-size
    // confirmation content.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Always enabled, so system back is consumed here and sent to onBack instead of the default
    // back handling.
    BackHandler(enabled = true) { onBack() }

    val clipboardManager = LocalClipboardManager.current
    val notifier = LocalNotifier.current
    // Set true by a tap on the id card and cleared by the timed effect below. While it is true,
    // the card swaps its text, colour and icon.
    var showCopied by remember { mutableStateOf(false) }

    // Keyed on Unit, so refresh runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.refresh(false)
    }
    // Runs again for every new state value. When the value is SignedOut it calls onSignedOut, the
    // only path by which this screen reports a completed sign-out.
    LaunchedEffect(uiState) {
        if (uiState is ProfileState.SignedOut) onSignedOut()
    }
    // Resets the "copied" hint on the user id card
    LaunchedEffect(showCopied) {
        if (showCopied) {
            // The effect is keyed on the boolean. A second tap while the hint is already showing
            // leaves the key unchanged, so the two-second timer does not restart.
            delay(2_000)
            showCopied = false
        }
    }

    val density = LocalDensity.current
    val statusBarHeight = StatusBarInsets.statusBarHeight()
    // Must match the height ProfileScreenshotHero starts from, because both interpolate between
    // the same two endpoints.
    val expandedHeight = 295.dp
    val collapsedHeight = 64.dp + statusBarHeight
    // The pixel distance the bar can collapse. Example: with a 24dp status bar, the collapsed
    // height is 88dp and the range is 295 - 88 = 207dp, which is 621px at density 3.
    val scrollRangePx = with(density) { (expandedHeight - collapsedHeight).toPx() }
    val topAppBarState = rememberTopAppBarState()
    // The limit is negative because the bar's height offset runs from 0 down to -range as it
    // collapses. Keying the effect on the range makes it follow changes in density or status bar
    // height.
    LaunchedEffect(scrollRangePx) {
        topAppBarState.heightOffsetLimit = -scrollRangePx
    }
    // With exit-until-collapsed, scrolling up first shrinks the bar to its limit, and the bar
    // expands again only once the content is back at the top. The scaffold's nestedScroll
    // connection feeds it scroll deltas.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)
    // This is the offset divided by the limit, from 0 when expanded to 1 when collapsed. With the
    // 621px range above, an offset of -310.5px gives 0.5.
    val collapsedFraction = scrollBehavior.state.collapsedFraction

    // The window insets are zeroed so the header draws under the status bar and adds the bar's
    // height itself.
    AppScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val profile = (uiState as? SettingsSuccess)?.profile
            if (profile == null) {
                // The placeholder gets its height interpolated here, so it collapses in step with
                // the real hero while data loads.
                ProfileHeaderShimmer(lerp(expandedHeight, collapsedHeight, collapsedFraction), collapsedHeight)
            } else {
                // The app name comes from resources and fills the small label above the avatar.
                ProfileScreenshotHero(profile, context.getString(R.string.app_name), collapsedFraction)
            }
        },
        containerColor = AppColors.colorBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        val profile = (uiState as? SettingsSuccess)?.profile
        if (profile == null) {
            // Gets the same bottom padding as the loaded column, so the placeholders sit where the
            // cards will appear.
            ProfileBodyShimmer(innerPadding.calculateBottomPadding())
        } else {
            // The derived strings are cached per profile value. The same ProfileDisplayData is
            // reused across recompositions until the profile changes.
            val display = rememberProfileDisplay(profile)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState(), flingBehavior = flingBehavior)
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = innerPadding.calculateBottomPadding()),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // The tap copies the full, unmasked id to the clipboard even though the card only
                // ever shows dots. The card is disabled when neither a uid nor a referral code is
                // available.
                ScreenshotUserIdCard(
                    title = display.userId,
                    enabled = display.hasUserId,
                    showCopied = showCopied,
                    onClick = {
                        clipboardManager.setText(AnnotatedString(display.userId))
                        notifier.show(stringBundle.copied, MessageLevel.SUCCESS)
                        showCopied = true
                    }
                )
                // All menu cards share one icon background and differ only in text, icon and
                // callback.
                ProfileMenuCard(
                    title = stringBundle.editProfile,
                    subtitle = stringBundle.editProfileSubtitle,
                    icon = Icons.Filled.Edit,
                    iconBg = Color(0xFF22242D),
                    onClick = onEditProfile
                )
                ProfileMenuCard(
                    title = stringBundle.scanner,
                    subtitle = stringBundle.scannerSubtitle,
                    icon = Icons.Filled.QrCodeScanner,
                    iconBg = Color(0xFF22242D),
                    onClick = onOpenScanner
                )
                ProfileMenuCard(
                    title = stringBundle.share,
                    subtitle = stringBundle.shareSubtitle,
                    icon = Icons.Filled.Share,
                    iconBg = Color(0xFF22242D),
                    onClick = onShareProfile
                )
                ProfileMenuCard(
                    title = stringBundle.settings,
                    subtitle = stringBundle.settingsSubtitle,
                    icon = Icons.Filled.Settings,
                    iconBg = Color(0xFF22242D),
                    onClick = onOpenSettings
                )
                ProfileMenuCard(
                    title = stringBundle.support,
                    subtitle = stringBundle.supportSubtitle,
                    icon = Icons.Filled.Info,
                    iconBg = Color(0xFF22242D),
                    onClick = onOpenSupport
                )
                // The legal pages of the system config, opened by OpenLegalUrlAction (0 terms, 1 privacy).
                val settings = uiState as SettingsSuccess
                Text(stringBundle.legalLinkLabel, Modifier.clickable { OpenLegalUrlAction(settings, context, 0).invoke() }, color = AppColors.linkText, fontWeight = FontWeight.SemiBold)
                Text(stringBundle.secondLegalLinkLabel, Modifier.clickable { OpenLegalUrlAction(settings, context, 1).invoke() }, color = AppColors.linkText, fontWeight = FontWeight.SemiBold)
                // A tap only opens the confirmation sheet, and it is ignored while a sign-out is
                // running.
                SignOutButton(onClick = { if (!isSigningOut) showSignOutSheet = true })
                ProfileAccountDeletion(profile, viewModel)
            }
        }

        // The sheet and the error dialog sit outside the profile null check, so they can still
        // show after the state stops carrying a profile.
        if (showSignOutSheet) {
            ModalBottomSheet(
                onDismissRequest = { showSignOutSheet = false },
                sheetState = sheetState,
                containerColor = Color.Transparent,
                dragHandle = null
            ) {
                // Confirm closes the sheet and marks the screen busy before calling the view
                // model. The callback handed to signOut clears the busy flag and shows its string
                // in the dialog.
                RoyalLogoutSheet(
                    onConfirm = {
                        showSignOutSheet = false
                        isSigningOut = true
                        viewModel.signOut { error ->
                            isSigningOut = false
                            signOutError = error
                            showSignOutError = true
                        }
                    },
                    onCancel = { showSignOutSheet = false }
                )
            }
        }

        // Dismissing outside the dialog and pressing OK both just clear the flag. signOutError
        // keeps its old text until the next failure overwrites it.
        if (showSignOutError) {
            AlertDialog(
                onDismissRequest = { showSignOutError = false },
                confirmButton = {
                    TextButton(onClick = { showSignOutError = false }) {
                        Text(text = stringBundle.ok)
                    }
                },
                text = { Text(text = signOutError) }
            )
        }
    }
}

/**
 * Stateless content for the sign-out bottom sheet. It draws its own rounded top and border because
 * the hosting sheet is transparent and has no drag handle. It reports the user's choice only
 * through onConfirm and onCancel.
 */
@Composable
fun RoyalLogoutSheet(
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    val stringBundle = rememberStringBundle()
    val shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Color(0xFF13151B))
            .border(1.dp, Color(0xFF262833), shape)
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 24.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A circular badge holding the exit icon. The icon has no content description because
            // the title text below names the action.
            Box(
                modifier = Modifier
                    .size(62.dp)
                    .background(Color(0xFF1E2029), CircleShape)
                    .border(1.dp, Color(0xFFEF4444).copy(alpha = 0.45f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ExitToApp,
                    contentDescription = null,
                    modifier = Modifier.size(29.dp),
                    tint = Color(0xFFEF4444)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringBundle.signOut,
                color = Color.White,
                fontSize = 21.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.3).sp,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringBundle.signOutMessage,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = Color(0xFF94A3B8),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp
            )

            Spacer(modifier = Modifier.height(22.dp))

            // The confirm button is the subdued, bordered one, while the cancel button below gets
            // the filled red colour.
            Button(
                onClick = onConfirm,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF1E2029),
                    contentColor = Color.White
                ),
                border = BorderStroke(1.dp, Color(0xFF333644))
            ) {
                Text(
                    text = stringBundle.signOutConfirm,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            Button(
                onClick = onCancel,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFEF4444),
                    contentColor = Color.White
                )
            ) {
                Text(
                    text = stringBundle.signOutCancel,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * Returns the number followed by its English ordinal suffix. 11, 12 and 13 are caught first, since
 * their last digit would otherwise give 11st, 12nd and 13rd. Every other value goes by its last
 * digit: 1 gives 1st, 22 gives 22nd, 23 gives 23rd and 31 gives 31st. In this file it receives
 * days of the month, 1 to 31.
 */
fun ordinalSuffix(i: Int): String {
    if (i in 11..13) return "${i}th"
    return when (i % 10) {
        1 -> "${i}st"
        2 -> "${i}nd"
        3 -> "${i}rd"
        else -> "${i}th"
    }
}

/**
 * Draws a pair of mirrored wing outlines behind the avatar. The paths are built once per modifier
 * and density. They are handed, with stroke colours and widths, to WingDrawer, which is passed
 * directly as the Canvas draw lambda.
 */
@Composable
fun ProfileIconDarkWingsBackdrop(
    modifier: Modifier
) {
    val density = LocalDensity.current
    // The canvas size is converted from dp, but the offsets added to the centre are raw pixels. So
    // the wings keep the same pixel size on every density, while their centre assumes the 168 by
    // 94 dp size the hero passes in the modifier.
    val geometry = remember(modifier, density) {
        with(density) {
            val canvasWidth = 168.dp.toPx()
            val canvasHeight = 94.dp.toPx()
            val centerX = canvasWidth / 2f
            val centerY = canvasHeight / 2f
            
            // The closed outline of the right wing. Six cubic segments step out to about 68px from
            // the centre and back in, forming feather tips, then the path closes to its start.
            val rightUpper = Path().apply {
                moveTo(centerX + 20f, centerY - 24f)
                cubicTo(centerX + 34f, centerY - 36f, centerX + 52f, centerY - 34f, centerX + 68f, centerY - 26f)
                cubicTo(centerX + 58f, centerY - 19f, centerX + 50f, centerY - 15f, centerX + 46f, centerY - 12f)
                cubicTo(centerX + 54f, centerY - 9f, centerX + 64f, centerY - 4f, centerX + 67f, centerY + 4f)
                cubicTo(centerX + 56f, centerY + 7f, centerX + 48f, centerY + 9f, centerX + 42f, centerY + 11f)
                cubicTo(centerX + 48f, centerY + 15f, centerX + 54f, centerY + 21f, centerX + 55f, centerY + 27f)
                cubicTo(centerX + 44f, centerY + 28f, centerX + 32f, centerY + 26f, centerX + 20f, centerY + 24f)
                close()
            }
            // Open quadratic strokes rather than closed shapes, drawn as feather dividers inside
            // each wing.
            val rightLower = Path().apply {
                moveTo(centerX + 26f, centerY - 16f)
                quadraticTo(centerX + 42f, centerY - 22f, centerX + 58f, centerY - 20f)
            }
            val rightMiddle = Path().apply {
                moveTo(centerX + 26f, centerY + 2f)
                quadraticTo(centerX + 42f, centerY + 2f, centerX + 56f, centerY + 8f)
            }
            
            // The left side repeats the right side with every x offset negated, so the two wings
            // mirror each other about the vertical centre line.
            val leftUpper = Path().apply {
                moveTo(centerX - 20f, centerY - 24f)
                cubicTo(centerX - 34f, centerY - 36f, centerX - 52f, centerY - 34f, centerX - 68f, centerY - 26f)
                cubicTo(centerX - 58f, centerY - 19f, centerX - 50f, centerY - 15f, centerX - 46f, centerY - 12f)
                cubicTo(centerX - 54f, centerY - 9f, centerX - 64f, centerY - 4f, centerX - 67f, centerY + 4f)
                cubicTo(centerX - 56f, centerY + 7f, centerX - 48f, centerY + 9f, centerX - 42f, centerY + 11f)
                cubicTo(centerX - 48f, centerY + 15f, centerX - 54f, centerY + 21f, centerX - 55f, centerY + 27f)
                cubicTo(centerX - 44f, centerY + 28f, centerX - 32f, centerY + 26f, centerX - 20f, centerY + 24f)
                close()
            }
            val leftLower = Path().apply {
                moveTo(centerX - 26f, centerY - 16f)
                quadraticTo(centerX - 42f, centerY - 22f, centerX - 58f, centerY - 20f)
            }
            val leftMiddle = Path().apply {
                moveTo(centerX - 26f, centerY + 2f)
                quadraticTo(centerX - 42f, centerY + 2f, centerX - 56f, centerY + 8f)
            }
            
            // The arguments are positional, so their order must follow WingGeometry's parameters:
            // the two outlines first, then the right dividers, then the left dividers.
            WingGeometry(
                rightUpper,
                leftUpper,
                rightLower,
                rightMiddle,
                leftLower,
                leftMiddle
            )
        }
    }
    val strokeWidth = with(density) { 1.dp.toPx() }
    val dividerStrokeWidth = with(density) { 0.8.dp.toPx() }
    val strokeColor = Color(0xFF2C3142)
    val dividerColor = Color(0xFF1C202C)
    // Remembered so the draw lambda is rebuilt only when the geometry or a stroke width changes.
    // The colours are constants and need no key.
    val drawer = remember(geometry, strokeWidth, dividerStrokeWidth) {
        WingDrawer(geometry, strokeColor, strokeWidth, dividerColor, dividerStrokeWidth)
    }
    Canvas(modifier = modifier, onDraw = drawer)
}

/**
 * Header content that fades, scales and slides as fraction goes from 0 (expanded) to 1
 * (collapsed). Only the display name stays fully visible at full collapse; the app name label, the
 * avatar and the join date all fade out.
 */
@Composable
fun ProfileScreenshotHero(
    profile: UserProfile?,
    name: String,
    fraction: Float
) {
    val stringBundle = rememberStringBundle()
    val statusBarHeightDp = StatusBarInsets.statusBarHeight()
    
    // Shrinks from the expanded hero down to the collapsed toolbar height
    val targetCollapsedHeight = 64.dp + statusBarHeightDp
    // Runs from 295dp expanded down to 64dp plus the status bar height when fully collapsed.
    val heroHeight = lerp(295.dp, targetCollapsedHeight, fraction)
    
    // The avatar and join date fade 1.8 times faster than the header collapses. At fraction 0.5,
    // contentProgress is 0.9 and fadeOut is 0.1, and both are fully hidden from about 0.56 onward.
    val contentProgress = (fraction * 1.8f).coerceIn(0f, 1f)
    val fadeOut = (1f - contentProgress).coerceIn(0f, 1f)
    // The avatar shrinks linearly to 65% at full collapse, and the clamp keeps the scale within
    // that range.
    val scaleFactor = (1f - fraction * 0.35f).coerceIn(0.65f, 1f)
    
    // The app name label starts moving only once collapse passes 0.35 and finishes at 0.8.
    // Example: at fraction 0.575, the raw progress is (0.575 - 0.35) / 0.45 = 0.5 before easing.
    val rawSlideProgress = ((fraction - 0.35f) / 0.45f).coerceIn(0f, 1f)
    val eased = FastOutSlowInEasing.transform(rawSlideProgress)
    // The factor of 1.25 makes the label fully transparent once eased progress reaches 0.8, before
    // its slide of up to 12dp upward completes.
    val fadeWelcome = (1f - eased * 1.25f).coerceIn(0f, 1f)
    
    val context = LocalContext.current
    // Keyed on the photo value, so a new request, and a fresh load, is built only when the photo
    // changes. With null data Coil shows the fallback drawable. INEXACT precision lets the decoded
    // size differ from the 72dp slot.
    val photoRequest = remember(profile?.photo) {
        ImageRequest.Builder(context)
            .data(profile?.photo)
            .fallback(R.drawable.ic_account_circle_white)
            .crossfade(150)
            .precision(Precision.INEXACT)
            .build()
    }

    val profileDisplay = rememberProfileDisplay(profile)

    // The backdrop height follows heroHeight, so this composable sets the header size that the
    // scroll behaviour collapses.
    SparkleBackdrop(color = AppColors.colorHeader, height = heroHeight) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = statusBarHeightDp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = name,
                modifier = Modifier.graphicsLayer {
                    alpha = fadeWelcome
                    // The fade and the upward slide are applied in the graphics layer, so they
                    // change drawing only and do not trigger a new layout.
                    translationY = -eased * 12.dp.toPx()
                },
                color = Color.White.copy(alpha = 0.75f),
                fontSize = 13.sp
            )
            Box(
                modifier = Modifier.graphicsLayer {
                    alpha = fadeOut
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                },
                contentAlignment = Alignment.Center
            ) {
                // The wings are drawn first and the avatar circle on top, both centred in the Box,
                // so the avatar sits between the wings.
                ProfileIconDarkWingsBackdrop(Modifier.size(168.dp, 94.dp))
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape)
                        .background(AppColors.colorSurface),
                    contentAlignment = Alignment.Center
                ) {
                    // The initial letter stands in when there is no photo. Otherwise the image is
                    // cropped to fill the clipped circle.
                    if (profile?.photo == null) {
                        Text(
                            text = profileDisplay.initial,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            fontSize = 28.sp
                        )
                    } else {
                        AsyncImage(
                            model = photoRequest,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            // Stays visible through the whole collapse and is limited to one line with an
            // ellipsis, so a long name still fits the collapsed bar.
            Text(
                text = profileDisplay.displayName,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontSize = 22.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = profileDisplay.joinDateFormatted,
                modifier = Modifier.graphicsLayer { alpha = fadeOut },
                color = Color.White.copy(alpha = 0.75f),
                fontSize = 13.sp
            )
        }
    }
}

/**
 * A card that never shows the id text itself. It shows a dot mask whose length depends only on how
 * long title is. While showCopied is true, the mask is replaced by the copied message and the copy
 * icon by a green check.
 */
@Composable
fun ScreenshotUserIdCard(
    title: String,
    enabled: Boolean,
    showCopied: Boolean,
    onClick: () -> Unit
) {
    val stringBundle = rememberStringBundle()
    val shape = RoundedCornerShape(20.dp)
    // clickable comes after clip, so the ripple follows the rounded corners. enabled turns taps
    // off when there is nothing to copy.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppColors.colorSurface)
            .border(1.dp, AppColors.colorDark, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0xFF22242D)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.QrCodeScanner,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = AppColors.colorMuted
                )
            }

            Spacer(modifier = Modifier.width(14.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringBundle.userId,
                    color = AppColors.colorMuted,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(2.dp))
                // Mask examples: a 20-character id shows sixteen dots, an 8-character id shows
                // eight, and a blank title shows four.
                val maskedUid = if (title.length > 12) "••••••••••••••••" else if (title.isNotBlank()) "••••••••" else "••••"
                Text(
                    text = if (showCopied) stringBundle.copied else maskedUid,
                    color = if (showCopied) Color(0xFF22C55E) else AppColors.colorTextSecondary,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xFF22242D)),
                contentAlignment = Alignment.Center
            ) {
                // The content description stays the copy label even while the check icon is shown.
                Icon(
                    imageVector = if (showCopied) Icons.Filled.Check else Icons.Filled.ContentCopy,
                    contentDescription = stringBundle.copy,
                    modifier = Modifier.size(18.dp),
                    tint = if (showCopied) Color(0xFF22C55E) else AppColors.colorTextSecondary
                )
            }
        }
    }
}

/**
 * A single tappable row: an icon tile, a title and subtitle filling the remaining width, and a
 * trailing chevron. When both painter and icon are given, the painter wins. When neither is given,
 * the tile stays empty.
 */
@Composable
fun ScreenshotMenuItem(
    title: String,
    subtitle: String,
    icon: ImageVector?,
    painter: Painter?,
    iconColor: Color,
    iconBg: Color,
    borderColor: Color = Color.Transparent,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .size(42.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(iconBg)
                .border(1.dp, borderColor, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            if (painter != null) {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(21.dp),
                    tint = iconColor
                )
            } else if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(21.dp),
                    tint = iconColor
                )
            }
        }

        Spacer(modifier = Modifier.width(14.dp))

        // weight(1f) gives the text column the width left over after the tile and the chevron, so
        // a long subtitle wraps instead of pushing the chevron off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = Color(0xFFF8FAFC),
                fontSize = 14.5.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.2.sp
            )
            Spacer(modifier = Modifier.height(2.5.dp))
            Text(
                text = subtitle,
                color = Color(0xFF94A3B8),
                fontSize = 10.5.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 13.5.sp
            )
        }

        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color(0xFF475569)
        )
    }
}

/**
 * Wraps ScreenshotMenuItem in a rounded, bordered surface. Clipping before the background keeps
 * both the fill and the row's ripple inside the 18dp corners. The inner tile's border is always
 * passed as transparent.
 */
@Composable
fun ProfileMenuCard(
    title: String,
    subtitle: String,
    icon: ImageVector? = null,
    painter: Painter? = null,
    iconColor: Color = AppColors.colorMuted,
    iconBg: Color,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(AppColors.colorSurface)
            .border(1.dp, AppColors.colorDark, RoundedCornerShape(18.dp))
    ) {
        ScreenshotMenuItem(
            title = title,
            subtitle = subtitle,
            icon = icon,
            painter = painter,
            iconColor = iconColor,
            iconBg = iconBg,
            borderColor = Color.Transparent,
            onClick = onClick
        )
    }
}

/**
 * A full-width sign-out row that only reports the tap. Confirmation and the busy check are left to
 * the caller.
 */
@Composable
fun SignOutButton(onClick: () -> Unit) {
    val stringBundle = rememberStringBundle()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFF1B1C22))
            .border(1.dp, AppColors.colorDark, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ExitToApp,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color(0xFFEF4444)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringBundle.signOut,
                color = AppColors.colorMuted,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * The loading placeholder for the body. It uses the same paddings and 14dp spacing as the loaded
 * column, with a short block where the id card goes and a tall block standing in for the menu
 * cards, so content lands in the same area when data arrives.
 */
@Composable
fun ProfileBodyShimmer(contentBottomPadding: Dp) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = contentBottomPadding),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(AppColors.colorSurface)
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(280.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(AppColors.colorSurface)
        )
    }
}

/**
 * The header placeholder: the sparkle backdrop at the height the caller computes, with an empty
 * 72dp circle matching the hero avatar's size.
 */
@Composable
fun ProfileHeaderShimmer(height: Dp, topPadding: Dp) {
    SparkleBackdrop(color = AppColors.colorHeader, height = height) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape)
                    .background(AppColors.colorSurface)
            )
        }
    }
}

/**
 * Converts a possibly null profile into display strings, cached by remember until the profile
 * value changes. Every field has a fallback, so a null profile yields the default name, an empty
 * email and id, copying disabled, and the recent-member join text.
 */
@Composable
fun rememberProfileDisplay(profile: UserProfile?): ProfileDisplayData {
    return remember(profile) {
        // The name is trimmed first, so a name made only of spaces also falls back to the default.
        val name = profile?.name?.trim().orEmpty().ifBlank { "Royal Member" }
        val email = profile?.email.orEmpty().ifBlank { "" }
        // The id prefers uid, then the personal referral code, skipping blank values at each step.
        // canCopy is true only when one of them is non-blank.
        val uid = profile?.uid?.takeIf { it.isNotBlank() }
            ?: profile?.personalReferralCode?.takeIf { it.isNotBlank() }
            ?: ""
        // The first letter of the name, uppercased; for example, a name starting with "a" gives
        // "A".
        val initial = (name.firstOrNull()?.uppercaseChar()?.toString() ?: "R")
        val canCopy = uid.isNotBlank()

        // A blank registerTime is treated the same as a missing one.
        val joinedRaw = profile?.registerTime?.takeIf { it.isNotBlank() }
        val joinedDate = if (joinedRaw == null) {
            "Recent Member"
        } else {
            // Any exception during parsing or formatting falls back to showing the raw string
            // unchanged.
            try {
                var date: java.util.Date? = null

                // A positive integer string is read as milliseconds since the epoch. Zero,
                // negative numbers and non-numeric text go through the pattern list instead.
                val timestamp = joinedRaw.toLongOrNull()
                if (timestamp != null && timestamp > 0) {
                    date = java.util.Date(timestamp)
                } else {
                    // Formats are tried in order and the first to parse wins.
                    // SimpleDateFormat.parse accepts a matching prefix and ignores trailing text,
                    // so "yyyy-MM-dd" would also accept full timestamps; the most specific pattern
                    // must stay first. The quoted 'Z' is a literal, so those two patterns are
                    // given the UTC zone explicitly.
                    val dateFormats = listOf(
                        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") },
                        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") },
                        java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US),
                        java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
                    )
                    for (format in dateFormats) {
                        // Each pattern's parse failure is swallowed, so the loop moves on to the
                        // next pattern. If none match, date stays null.
                        try {
                            date = format.parse(joinedRaw)
                            if (date != null) break
                        } catch (e: Exception) {
                        }
                    }
                }

                if (date != null) {
                    // Calendar.getInstance uses the device's default time zone. So the day number,
                    // like the month and year from outputFormat, is shown in local time, and a UTC
                    // time near midnight can show a different day than it has in UTC.
                    val calendar = java.util.Calendar.getInstance()
                    calendar.time = date
                    val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                    // The output is the ordinal day, then the full English month name and
                    // four-digit year. For example, day 3 gives "3rd" followed by the month and
                    // year.
                    val outputFormat = java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale.ENGLISH)
                    "${ordinalSuffix(day)} ${outputFormat.format(date)}"
                } else {
                    // Text that fits no pattern is shown as given rather than hidden.
                    joinedRaw
                }
            } catch (e: Exception) {
                joinedRaw
            }
        }
        // The arguments are positional and must line up with ProfileDisplayData's parameters:
        // name, email, initial, uid, canCopy, then the join text.
        ProfileDisplayData(name, email, initial, uid, canCopy, joinedDate)
    }
}
