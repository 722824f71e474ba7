/*
 * Renders a task's detail page in three nested stages chosen by caseIndex. Stage 0 wraps a
 * scaffold around the given padding, stage 1 animates the page in, and every other value lays out
 * the page itself. Each stage hands the next a copy of this object with the same fields and the
 * next index, so one class serves as all three composable bodies. The page shows the task icon,
 * title, coin reward, description, steps and rules from the string bundle. It ends with a button
 * that runs StartTaskAction with the task URL, context and start callback.
 */
package app.compose.earn

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material.icons.filled.Task
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.privolia.app.compose.common.EnterpriseTopBar
import com.privolia.app.compose.common.scaffoldPadding
import com.privolia.app.compose.components.NeoButton
import com.privolia.app.compose.components.NeoStyle
import com.privolia.app.compose.components.neo
import app.compose.lambdas.statusPill
import app.compose.components.AppScaffold
import app.config.StringBundle
import com.privolia.app.theme.BorderColor
import kotlin.jvm.functions.Function3

/**
 * Starting at index 0 runs all three stages in order, while starting at 2 draws only the bare page
 * without scaffold or animation.
 */
class TaskDetailContent(
    val strings: StringBundle,

    val onBack: () -> Unit,

    val title: String,

    val points: Int,

    val description: String,

    val taskUrl: String,

    val context: Context,

    val onTaskStarted: () -> Unit,

    val iconUrl: String?,

    val caseIndex: Int,
) : Function3<Any?,Any?,Any?,Any?> {
    /**
     * Each branch composes one stage and returns Unit; only stage 0 reads the scope argument.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Stage 0 requires the scope to be PaddingValues, otherwise the cast throws.
                val innerPadding = scope as PaddingValues
                // Padding goes in through scaffoldPadding on the modifier. The content is a fresh
                // copy with identical fields and index 1.
                AppScaffold(
                    modifier = Modifier.scaffoldPadding(innerPadding),
                    content = rememberComposableLambda(
                        819170543,
                        true,
                        TaskDetailContent(strings, onBack, title, points, description, taskUrl, context, onTaskStarted, iconUrl, 1),
                    ) as @Composable BoxScope.() -> Unit,
                )
            }

            1 -> {
                // With the state starting false and targeting true, the enter transition plays once, on first
                // composition, and there is no exit. For example, 400 px tall content starts 200
                // px low and fades and slides in over 380 ms.
                AnimatedVisibility(
                    visibleState = remember { MutableTransitionState(false).apply { targetState = true } },
                    enter = fadeIn(animationSpec = tween(380, easing = FastOutSlowInEasing)) + slideInVertically(
                        animationSpec = tween(380, easing = FastOutSlowInEasing),
                        initialOffsetY = { it / 2 },
                    ),
                    content = rememberComposableLambda(
                        -667071209,
                        true,
                        TaskDetailContent(strings, onBack, title, points, description, taskUrl, context, onTaskStarted, iconUrl, 2),
                    ) as @Composable AnimatedVisibilityScope.() -> Unit,
                )
            }

            else -> {
                // The else branch covers every index other than 0 and 1, negative values included.
                // The remembered scroll position survives recomposition but restarts if this stage
                // leaves composition and comes back.
                val scroll = rememberScrollState()
                // Width is capped at 720 dp before fillMaxSize, then padded, so a 900 dp window
                // gives a 720 dp column with 684 dp for content. A 360 dp phone gives the full
                // width with 324 dp for content; there is no bottom padding.
                Column(
                    modifier = Modifier
                        .widthIn(max = 720.dp)
                        .fillMaxSize()
                        .padding(start = 18.dp, top = 6.dp, end = 18.dp)
                        .verticalScroll(scroll),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    EnterpriseTopBar(
                        title = strings.taskDetailsTitle,
                        modifier = Modifier.fillMaxWidth(),
                        onBack = onBack,
                    )
                    Spacer(Modifier.height(6.dp))
                    // The 84 dp tile uses the same 20 dp corner shape for its raised surface and
                    // its 1 dp border, so both outlines follow the same curve.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .size(84.dp)
                            .neo(RoundedCornerShape(20.dp), NeoStyle.Raised, 0.72f)
                            .border(1.dp, BorderColor, RoundedCornerShape(20.dp)),
                    ) {
                        // Any value starting with http, https included, is loaded as a remote
                        // image. A null value, or one such as a bare file name, shows the built-in
                        // Task icon instead.
                        if (iconUrl != null && iconUrl.startsWith("http")) {
                            AsyncImage(
                                model = iconUrl,
                                contentDescription = null,
                                modifier = Modifier.size(54.dp),
                            )
                        } else {
                            Icon(
                                imageVector = Icons.Default.Task,
                                contentDescription = null,
                                tint = TaskAccentColor,
                                modifier = Modifier.size(42.dp),
                            )
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleLarge.copy(
                            color = TaskTitleColor,
                            fontWeight = FontWeight.Black,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    Spacer(Modifier.height(10.dp))
                    // The pill reads as the point count, a space, then the bundle's coin label; 50
                    // points with the label coins gives "50 coins".
                    statusPill(
                        text = "$points ${strings.coinsLabel}",
                        tint = TaskAccentColor,
                        icon = Icons.Default.MonetizationOn,
                    )
                    Spacer(Modifier.height(20.dp))
                    // A description that is empty or only whitespace is replaced by the bundle's
                    // default description.
                    TaskDetailSection(
                        title = strings.descriptionTitle,
                        body = description.ifBlank { strings.defaultDescription },
                    )
                    Spacer(Modifier.height(18.dp))
                    // Steps and rules each show exactly four entries from the bundle, the same for
                    // every task.
                    TaskDetailSection(
                        title = strings.stepsTitle,
                        bullets = listOf(strings.step1, strings.step2, strings.step3, strings.step4),
                    )
                    Spacer(Modifier.height(18.dp))
                    // Only the rules section sets warning and carries a subtitle note.
                    TaskDetailSection(
                        title = strings.rulesTitle,
                        subtitle = strings.rulesNote,
                        bullets = listOf(strings.rule1, strings.rule2, strings.rule3, strings.rule4),
                        warning = true,
                    )
                    Spacer(Modifier.height(24.dp))
                    // The click handler is remembered on taskUrl, context and onTaskStarted, so a
                    // new StartTaskAction is built only when one of those three changes.
                    NeoButton(
                        text = strings.startTaskButton,
                        onClick = remember(taskUrl, context, onTaskStarted) { StartTaskAction(taskUrl, context, onTaskStarted) },
                        modifier = Modifier.fillMaxWidth().height(54.dp),
                        shape = RoundedCornerShape(14.dp),
                        accent = TaskButtonColor,
                        contentColor = TaskButtonContentColor,
                    )
                    // This trailing spacer keeps the button 24 dp clear of the bottom when
                    // scrolled to the end, since the column itself has no bottom padding.
                    Spacer(Modifier.height(24.dp))
                }
            }
        }
        return Unit
    }

}
