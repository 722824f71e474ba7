/*
 * Draws the sign-in screen as two layers inside a BoxWithConstraints: a tutorial carousel pinned
 * to the top, and a rounded bottom sheet holding the title, tagline, optional error, email field,
 * submit button and status pill. Sizes, paddings and type scale are chosen from the available
 * height, and tablet checks widen the sheet and fix the carousel fraction. State flows in through
 * the passed holders: the field writes emailState and the button sets stateHolder to true. uiState
 * and isLoadingState decide whether an error shows and whether the button is enabled. TutorialPage
 * picks each carousel page's strings from LocalStrings by index.
 */
package app.compose.lambdas2

import androidx.compose.foundation.background
import app.compose.components.AppColors as AppColors2
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Diamond
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.Security
import androidx.compose.material.icons.rounded.VerifiedUser
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privolia.app.compose.theme.Dimens
import app.state.TransactionErrorResult
import app.state.ActionInProgress
import app.state.ActionResult
import androidx.compose.material3.OutlinedTextField as AppOutlinedTextField
import app.compose.lambdas.EnterpriseButton as AppButton
import app.compose.lambdas.statusPill
import common.workutils.Companion.isTablet
import app.config.StringBundle
import app.config.LocalStringsKt.LocalStrings

/**
 * Declared on BoxWithConstraintsScope so that maxHeight is the enclosing box's measured height and
 * align can place the carousel; the function recomposes whenever any State value it reads changes.
 */
@Composable
fun BoxWithConstraintsScope.LoginSheetContent(
    pagerState: PagerState,
    sheetOffset: Float,
    isRegisterMode: Boolean,
    strings: StringBundle,
    uiState: State<ActionResult>,
    emailState: MutableState<String>,
    isLoadingState: MutableState<Boolean>,
    stateHolder: MutableState<Boolean>,
) {
    // Height breakpoints: 650dp is compact but not very compact, and 600dp is both; the second
    // flag only ever holds when the first does.
    val isCompactHeight = maxHeight < 700.dp
    val isVeryCompactHeight = maxHeight < 620.dp
    // Despite its name, this value is the carousel's height fraction, used in fillMaxHeight below:
    // 0.52 on tablets, otherwise 0.5 when compact, otherwise 0.66.
    val tabletWidthFraction = if (isTablet()) 0.52f else if (isCompactHeight) 0.5f else 0.66f

    // This is a cap on the sheet's height, not a fixed size: 600dp gives 468dp and 650dp gives
    // 442dp, and taller content scrolls inside.
    val sheetHeight = maxHeight * if (isVeryCompactHeight) 0.78f else 0.68f
    // Top and bottom padding pick the same value for each height class, so the sheet's inner
    // spacing stays symmetric.
    val topPadding    = if (isCompactHeight) Dimens.Spacing.large else Dimens.Spacing.extraLarge
    val bottomPadding = if (isCompactHeight) Dimens.Spacing.large else Dimens.Spacing.extraLarge

    // Compact screens get a smaller headline so the title fits within the capped sheet height.
    val titleStyle = if (isCompactHeight) MaterialTheme.typography.headlineMedium
                     else MaterialTheme.typography.displaySmall

    // Carousel
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(tabletWidthFraction)
            .align(Alignment.TopCenter)
    ) {
        // The page count and current page live in pagerState, which the caller owns; each page
        // lambda only receives the index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            pageContent = { page ->
                TutorialPage(
                    page = page,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )
    }


    // A second full-size layer is drawn over the carousel; imePadding lifts the bottom-aligned
    // sheet above the on-screen keyboard instead of letting it cover the email field.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        contentAlignment = Alignment.BottomCenter
    ) {

        // Modifier order matters: clip comes before background so the fill gets the rounded top
        // corners, and border draws on the same shape. The paddings sit inside the border, and
        // verticalScroll follows them so the padding stays fixed while content scrolls.
        // navigationBarsPadding applies to the scrolled content so its end clears the navigation
        // bar. Width is 72% on tablets and full otherwise, never above 560dp.
        Column(
            modifier = Modifier
                .fillMaxWidth(fraction = if (isTablet()) 0.72f else 1f)
                .widthIn(max = 560.dp)
                .heightIn(max = sheetHeight)
                .clip(RoundedCornerShape(
                    topStart = Dimens.Component.bottomSheetTopRadius,
                    topEnd   = Dimens.Component.bottomSheetTopRadius,
                    bottomStart = 0.dp,
                    bottomEnd   = 0.dp
                ))
                .background(AppColors2.surface)
                .border(
                    width  = Dimens.Border.thin,
                    color  = AppColors2.outline,
                    shape  = RoundedCornerShape(
                        topStart = Dimens.Component.bottomSheetTopRadius,
                        topEnd   = Dimens.Component.bottomSheetTopRadius,
                        bottomStart = 0.dp,
                        bottomEnd   = 0.dp
                    )
                )
                .padding(horizontal = sheetOffset.dp)
                .padding(top = topPadding, bottom = bottomPadding)
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // ── Title ────────────────────────────────────────────
            Text(
                text = if (isRegisterMode) strings.registerTitle else strings.loginTitle,
                style = titleStyle.copy(
                    color = AppColors2.onSurface,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Serif
                )
            )

            Spacer(Modifier.height(10.dp))

            // ── Subtitle ─────────────────────────────────────────
            Text(
                text = strings.tagline,
                color = Color(0xFFD4D4D4),
                fontSize = if (isCompactHeight) 12.5.sp else 13.5.sp,
                textAlign = TextAlign.Center,
                lineHeight = if (isCompactHeight) 17.sp else 19.sp
            )

            // The gap before the form shrinks at the same compact breakpoint as the paddings.
            Spacer(Modifier.height(if (isCompactHeight) Dimens.Spacing.large else Dimens.Spacing.extraLarge))

            // ── Error message ────────────────────────────────────
            val currentUi = uiState.value
            // The smart cast on the local copy lets message be read; for any other result type no
            // error line is drawn and the field moves up.
            if (currentUi is TransactionErrorResult) {
                Text(
                    text = currentUi.message,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = Dimens.Spacing.medium),
                    textAlign = TextAlign.Center
                )
            }

            // ── Email field ──────────────────────────────────────
            AppOutlinedTextField(
                value         = emailState.value,
                onValueChange = remember { { value: String -> emailState.value = value } },
                modifier      = Modifier.fillMaxWidth(),
                placeholder   = { Text(text = strings.emailPlaceholder) },
                textStyle     = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight    = FontWeight.SemiBold,
                    letterSpacing = 1.sp,
                    textAlign     = TextAlign.Center
                ),
                shape         = RoundedCornerShape(16.dp),
                colors        = OutlinedTextFieldDefaults.colors(
                    focusedTextColor     = AppColors2.onSurface,
                    unfocusedTextColor   = AppColors2.onSurface,
                    cursorColor          = AppColors2.accent,
                    focusedBorderColor   = AppColors2.accent.copy(alpha = 0.25f),
                    unfocusedBorderColor = AppColors2.accent.copy(alpha = 0.1f)
                )
            )

            // The button below only sets stateHolder to true. It is enabled while isLoadingState
            // is unset and uiState is not ActionInProgress, and while loading its content shows
            // sendingLabel. Both input lambdas are wrapped in remember without keys, so they keep
            // one identity across recompositions and write to the holders seen on first
            // composition.
            Spacer(Modifier.height(Dimens.Spacing.medium))

            // ── Submit button ────────────────────────────────────
            AppButton(
                text = strings.submitLabel,
                onClick = remember { { stateHolder.value = true } },
                enabled = !isLoadingState.value && uiState.value !is ActionInProgress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.Component.buttonHeight)
                    .shadow(
                        elevation = Dimens.Spacing.regular,
                        spotColor = AppColors2.accent.copy(alpha = 0.15f)
                    ),
                shape  = RoundedCornerShape(Dimens.Component.buttonRadius),
                containerColor = AppColors2.onSurface,
                contentColor   = AppColors2.buttonContent,
                content = if (isLoadingState.value) { { Text(text = strings.sendingLabel) } } else null
            )

            // Very compact screens get the smaller gap before the status pill to save height.
            Spacer(Modifier.height(if (isVeryCompactHeight) Dimens.Spacing.medium else Dimens.Spacing.large))

            // ── Status pill ──────────────────────────────────────
            statusPill(
                text     = strings.statusLabel,
                accent   = AppColors2.success,
                icon     = Icons.Rounded.VerifiedUser,
                showIcon = true
            )
        }
    }
}

/** One carousel page: the tutorial page of that index, drawn as the selected one. */
@Composable
private fun TutorialPage(page: Int, modifier: Modifier) {
    // Strings come from the composition local here rather than from a parameter, so the pages
    // follow whatever StringBundle LocalStrings provides.
    val strings = LocalStrings.current
    // The three-page list is rebuilt on each recomposition of a page.
    val pages = listOf(TutorialPageData(strings.tutorialPage1Title, strings.tutorialPage1Description, Icons.Rounded.Diamond), TutorialPageData(strings.tutorialPage2Title, strings.tutorialPage2Description, Icons.Rounded.EmojiEvents), TutorialPageData(strings.tutorialPage3Title, strings.tutorialPage3Description, Icons.Rounded.Security))
    // The modulo keeps the index in range for any non-negative page: with three entries, page 4
    // shows the second entry.
    Box(modifier = modifier, contentAlignment = Alignment.Center) { TutorialPageContent(pages[page % pages.size], true) }
}
