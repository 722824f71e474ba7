/*
 * Builds the tutorial screen: a horizontal pager of tutorial pages, a skip button at the top end,
 * and a bottom column holding the page indicator and a primary button. Skip, and the button on the
 * last page, both end the tutorial through markTutorialCompleted with the given context and
 * navigator. On earlier pages the button animates the pager forward on the supplied coroutine
 * scope. Each pager slot goes through ScreenSectionContent, which composes only pages near the
 * current one.
 */
package app.compose.lambdas2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.privolia.app.compose.theme.Dimens
import app.compose.lambdas.PrimaryButton
import app.compose.components.AppColors.appAccent as TutorialButtonColor
import app.compose.components.AppColors.appNavy as TutorialButtonTextColor
import app.compose.modifier.innerPadding
import common.workutils.Companion.responsivePadding as responsiveDp
import app.config.StringBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TutorialScreenContent(
    values: PaddingValues,
    pagerState: PagerState,
    pages: List<TutorialPageData>,
    context: Context,
    navigator: () -> Unit,
    strings: StringBundle,
    scope: CoroutineScope
) {
    Box(modifier = Modifier.innerPadding(values)) {
        // The 120dp bottom padding keeps pager content above the area where the indicator and
        // button column is aligned.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize().padding(bottom = 120.dp)) { ScreenSectionContent(pagerState, it, pages) }
        Box(modifier = Modifier.statusBarsPadding().padding(top = Dimens.Spacing.medium, end = Dimens.Spacing.large).align(Alignment.TopEnd)) {
            TextButton(onClick = remember(context, navigator) { { markTutorialCompleted(context, navigator) } }) { Text(strings.skipLabel) }
        }
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                .padding(horizontal = responsiveDp(Dimens.Spacing.extraLarge), vertical = Dimens.Spacing.extraLarge)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The indicator receives only the integer current page, not the offset fraction.
            WormPageIndicator(pages.size, pagerState.currentPage)
            Spacer(modifier = Modifier.height(Dimens.Spacing.XXL - Dimens.Spacing.small))
            // With 3 pages this is true only when currentPage is 2; with no pages it compares
            // against -1 and stays false.
            val lastPage = pagerState.currentPage == pages.size - 1
            // lastPage is a remember key, so the click lambda is rebuilt when the button switches
            // between next and finish instead of keeping a stale value.
            PrimaryButton(
                if (lastPage) strings.finishLabel else strings.nextLabel,
                remember(scope, lastPage, context, navigator, pagerState) {
                    {
                        if (lastPage) {
                            markTutorialCompleted(context, navigator)
                        } else {
                            // animateScrollToPage suspends, so it runs in the scope; currentPage
                            // is read when the click runs, so the target is one past the page that
                            // is current at that moment.
                            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                        }
                    }
                },
                Modifier.fillMaxWidth().height(Dimens.Component.buttonHeight),
                shape = RoundedCornerShape(Dimens.Component.buttonRadius),
                containerColor = TutorialButtonColor,
                contentColor = TutorialButtonTextColor
            )
        }
    }
}

@Composable
internal fun PagerScope.ScreenSectionContent(
    state: PagerState,
    page: Int,
    colors: List<TutorialPageData>,
) {
    // Only pages next to the current one are composed; the current one is shown as active.
    if (kotlin.math.abs(state.currentPage - page + state.currentPageOffsetFraction) < 1.5f) {
        // For currentPage 2 with offset fraction 0.3, page 3 is at distance 0.7, so it is composed
        // but not active, while page 2 at 0.3 is active; pages at 1.5 or more leave their slot
        // empty.
        TutorialPageContent(
            colors[page],
            kotlin.math.abs(state.currentPage - page + state.currentPageOffsetFraction) < 0.5f,
        )
    }
}
