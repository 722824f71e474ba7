/*
 * Turns a tap on a milestone, a quick task or an offerwall provider into its effect, with kind
 * choosing the branch. Kind 0 sends a milestone to one of two dialog states or claims it at once,
 * kind 1 opens a task link and then completes the task, and any other kind launches an offerwall.
 * The fields are untyped because their meaning depends on kind, and each branch casts them back. A
 * caller must therefore pair kind with matching argument types, or the casts throw
 * ClassCastException.
 */
package app.earn.buttons

import app.config.CoreLocals
import app.config.OfferwallPlacementListener
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.compose.lambdas.NotifyQueue
import app.state.completeOneStepTask as completeTask
import com.google.firebase.auth.FirebaseAuth
import com.tapjoy.Tapjoy
import com.privolia.app.TapjoyConnectListener
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.models.MilestoneItem
import com.privolia.app.models.OfferwallProvider
import com.privolia.app.models.OneStepTask
import com.privolia.app.models.isCompliantWithStorePolicy
import kotlin.jvm.internal.Ref
import helpers.openLink
import helpers.openUrl
import kotlinx.coroutines.launch
import offerwall.OfferwallLauncher
import runnables.ContextRunnable

/**
 * Click handler for milestone, quick-task and offerwall entries; [kind] selects the branch.
 */
internal class TaskClickAction private constructor(
    private val kind: Int,
    private val subject: Any,
    private val stateOrContext: Any?,
    private val messageSink: Any?,
    private val viewModelOrContext: Any?
) : () -> Unit {

    /**
     * Fixes kind at 1 and stores the context as stateOrContext and the view model as
     * viewModelOrContext, which is where the task branch casts them from.
     */
    constructor(task: OneStepTask, context: Context, viewModel: MilestonesViewModel, notifyQueue: NotifyQueue?) :
        this(1, task, context, notifyQueue, viewModel)

    /**
     * Kind comes last here and goes first to the primary constructor. For kind 0 the two states
     * receive the dialog selection; for the offerwall branch they receive the provider name and
     * URL when a link cannot open.
     */
    constructor(
        subject: Any,
        viewModelOrContext: Any?,
        stateOrContext: MutableState<*>?,
        messageSink: MutableState<*>?,
        kind: Int
    ) : this(kind, subject, stateOrContext, messageSink, viewModelOrContext)

    override fun invoke() {
        when (kind) {
            0 -> {
                val item = subject as MilestoneItem
                when {
                    // The primary check runs first, so a reward type matching both checks fills
                    // only the primary state; a type matching neither is claimed at once with a
                    // null second argument.
                    ComposeRestartHelper.showsPrimaryDialog(item.rewardType) -> {
                        @Suppress("UNCHECKED_CAST")
                        (stateOrContext as MutableState<MilestoneItem?>).value = item
                    }
                    ComposeRestartHelper.showsSecondaryDialog(item.rewardType) -> {
                        @Suppress("UNCHECKED_CAST")
                        (messageSink as MutableState<MilestoneItem?>).value = item
                    }
                    else -> {
                        (viewModelOrContext as MilestonesViewModel).claimMilestone(item, null)
                    }
                }
            }
            1 -> {
                val task = subject as OneStepTask
                // A blank actionUrl falls back to the privacy policy URL, and to an empty string
                // when that is null; the empty string still goes to openUrl.
                val targetUrl = task.actionUrl.ifBlank { task.privacyPolicyUrl ?: "" }
                val ctx = stateOrContext as Context
                val opened = openUrl(ctx, targetUrl)
                // Completion is tried only after the link opened; on failure the error goes to the
                // queue, or nowhere when the queue is null.
                if (!opened) {
                    (messageSink as NotifyQueue?)?.enqueue("Error", "Could not open link")
                } else {
                    val model = viewModelOrContext as MilestonesViewModel
                    val taskId = task.id
                    val originalTask = model.milestonesList.value.find { it.id == taskId }
                    // A task id missing from milestonesList counts as compliant and still
                    // completes; only a found milestone whose isCompliantWithStorePolicy is false
                    // blocks completion.
                    val isCompliant = originalTask?.isCompliantWithStorePolicy ?: true
                    if (isCompliant) {
                        // Completion runs as a coroutine in viewModelScope, so invoke returns
                        // before it ends.
                        model.viewModelScope.launch { completeTask(model, taskId) }
                    }
                }
            }
            else -> {
                val ctx = viewModelOrContext as Context
                val provider = subject as OfferwallProvider
                // The network name is the first non-null of slug, networkPreset and id,
                // lowercased, so "TapJoy" matches "tapjoy".
                val network = (provider.slug ?: provider.networkPreset ?: provider.id).lowercase()
                val isTapjoy = provider.type.equals("sdk", ignoreCase = true) || network == "tapjoy"
                
                // Takes the Tapjoy path when the network is exactly "tapjoy", or when it contains
                // "tapjoy" and isTapjoy holds. For example, slug "tapjoy-main" with type "sdk"
                // enters, while slug "ironsource" with type "sdk" takes the URL branch.
                if (network == "tapjoy" || (isTapjoy && network.contains("tapjoy"))) {
                    val tjId = provider.integrationId.ifBlank { "Offerwall" }
                    val launcher = OfferwallLauncher(ctx)
                    val act = CoreLocals.findActivity(ctx)
                    // Tapjoy gets the hosting activity only when one is found from the context;
                    // CoreLocals.prepare runs either way.
                    if (act != null) Tapjoy.setActivity(act)
                    CoreLocals.prepare()

                    // Long ids without spaces are SDK keys; anything else names the placement.
                    val placement = Ref.ObjectRef<String>()
                    // The placement defaults to "Offerwall" and sits in a Ref holder, and that
                    // holder itself is passed to TapjoyConnectListener.
                    placement.element = "Offerwall"
                    val trimmedId = tjId.trim()
                    // Ids starting with "http" leave both placement and sdkKey unchanged. For
                    // example, a 40-character id without spaces becomes sdkKey with placement
                    // "Offerwall", while "Daily Offers" becomes the placement.
                    if (trimmedId.isNotBlank() && !trimmedId.startsWith("http")) {
                        if (trimmedId.length > 35 && !trimmedId.contains(" ")) {
                            CoreLocals.sdkKey = trimmedId
                        } else placement.element = trimmedId
                    }
                    
                    // The connect call reads sdkKey after the checks above, so a key just set is
                    // the one used; once connected, the placement is requested directly.
                    if (!Tapjoy.isConnected()) {
                        CoreLocals.mainHandler.post(ContextRunnable(ctx, 5))
                        CoreLocals.connect(ctx, CoreLocals.sdkKey, TapjoyConnectListener(ctx, placement, launcher))
                    } else {
                        CoreLocals.mainHandler.post(ContextRunnable(ctx, 6))
                        val pl = Tapjoy.getPlacement(placement.element, OfferwallPlacementListener(ctx, launcher))
                        pl.requestContent()
                    }
                } else {
                    // With no signed-in user the uid is empty, so every placeholder below becomes
                    // an empty string.
                    val uid = FirebaseAuth.getInstance().currentUser?.uid ?: ""
                    fun replaceVars(base: String): String {
                        return base
                            .replace("{user_id}", uid)
                            .replace("{uid}", uid)
                            .replace("{player_id}", uid)
                            .replace("{playerid}", uid)
                            .replace("{external_identifier}", uid)
                            .replace("{subid}", uid)
                    }
                    // All six placeholder spellings are replaced in turn, so an integrationId
                    // containing both "{uid}" and "{subid}" gets the uid in both places.
                    var targetUrl = replaceVars(provider.integrationId)
                    
                    try {
                        val parsedUri = Uri.parse(targetUrl)
                        // When both player_id and playerid are present, the query is rebuilt
                        // without playerid and keeps every other parameter. Any exception here
                        // leaves targetUrl as substituted.
                        if ((parsedUri.getQueryParameter("player_id") != null) && (parsedUri.getQueryParameter("playerid") != null)) {
                            val bBuilder = parsedUri.buildUpon().clearQuery()
                            for (param in parsedUri.queryParameterNames.filterNot { it.equals("playerid", ignoreCase = true) }) {
                                bBuilder.appendQueryParameter(param, parsedUri.getQueryParameter(param))
                            }
                            targetUrl = bBuilder.build().toString()
                        }
                    } catch (e: Exception) { }
                    
                    // A blank URL is never opened. When openLink reports failure, the provider
                    // name and the URL are written to the two states.
                    if (targetUrl.isNotBlank() && !openLink(ctx, targetUrl)) {
                        @Suppress("UNCHECKED_CAST")
                        val openLinkUrl = stateOrContext as MutableState<String?>
                        openLinkUrl.value = provider.name
                        @Suppress("UNCHECKED_CAST")
                        (messageSink as MutableState<String?>).value = targetUrl
                    }
                }
            }
        }
    }
}
