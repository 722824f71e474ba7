/*
 * Implements one callback type whose behaviour is picked by an integer kind, using two values
 * captured at construction plus the single argument passed on each call. Kind 0 records the
 * outcome of a notification permission request in shared preferences. Kind 1 reports layout
 * bounds. Kind 5 updates a selection. Kind 6 opens a support channel through intents, with
 * fallbacks. The remaining kinds only pass the captured values and the argument on to static
 * helpers.
 */
package lambdas

import app.compose.lambdas.MessageLevel
import app.compose.lambdas.NotifyQueue2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import home.HomeScreenState
import com.tapjoy.TJAdUnitJSBridge
import com.privolia.app.models.SupportChannel
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.`HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`
import kotlinx.coroutines.future.FutureKt

/**
 * Shared single-argument callback; [kind] selects which behaviour runs on the two captured values.
 */
class CutePressScaleUpdate(
    private val kind: Int,
    private val first: Any?,
    private val secondArg: Any?
) : (Any?) -> Any? {

    /**
     * The arguments are stored in swapped order: gesture becomes first and selectedChild becomes
     * secondArg, which is the order that kind 5 reads them back in.
     */
    constructor(
        selectedChild: MutableState<*>,
        gesture: MutableState<*>
    ) : this(5, gesture, selectedChild)

    /**
     * Each branch casts the captured values to the types it expects, so a kind built with values
     * of other types fails with ClassCastException on its first call. Any kind outside 0 to 6
     * falls to the last branch.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val permissionState = secondArg as MutableState<Boolean?>
            val prefs = first as android.content.SharedPreferences
            val isGranted = value as Boolean
            // The requested flag is written whatever the user chose. The granted flag is only ever
            // set to true here and is never cleared.
            prefs.edit().putBoolean("notification_permission_requested", true).apply()
            if (isGranted) {
                prefs.edit().putBoolean("notification_permission_granted", true).apply()
            }
            // This is set to true on both grant and denial, so it marks the request as answered
            // rather than as granted.
            permissionState.value = true
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val onBounds = secondArg as (androidx.compose.ui.geometry.Rect) -> Unit
            val currentGesture = first as HomeScreenState
            val coords = value as LayoutCoordinates
            // Bounds are only reported while the state is IDLE. In any other state the callback is
            // skipped, so its receiver keeps the last rectangle it got.
            if (currentGesture == HomeScreenState.IDLE) {
                onBounds(coords.boundsInRoot())
            }
            Unit
        }
        2 -> {
            // Kinds 2, 3 and 4 unpack the captured values and return whatever the helper returns
            // for them together with the argument.
            `SequencesKt___SequencesKt$minus$1`.alpha(
                first as kotlin.jvm.internal.Ref.BooleanRef,
                secondArg,
                value
            )
        }
        3 -> {
            HandlerContext.y(
                first as HandlerContext,
                secondArg as `HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`,
                value as Throwable?
            )
        }
        4 -> {
            FutureKt.beta(
                first as java.util.concurrent.CompletableFuture<*>,
                secondArg as Deferred<*>,
                value as Throwable?
            )
        }
        5 -> {
            @Suppress("UNCHECKED_CAST")
            val selectedChildState = secondArg as MutableState<String?>
            @Suppress("UNCHECKED_CAST")
            val isPressedState = first as MutableState<Boolean?>
            val selectedMenu = value as String
            // The chosen child is written before the pressed flag is set.
            selectedChildState.value = selectedMenu
            isPressedState.value = true
        }
        6 -> {
            // Opens the support channel according to its type; if nothing can handle it,
            // the address is copied to the clipboard instead.
            val context = first as android.content.Context
            val notifyQueue = secondArg as NotifyQueue2?
            val channel = value as SupportChannel

            // Any exception thrown while starting the activity becomes false, which lets each
            // branch chain fallbacks with || and go on to the next one.
            fun tryStartActivity(intent: android.content.Intent): Boolean {
                return runCatching { context.startActivity(intent) }.isSuccess
            }

            fun makeBrowsableIntent(url: String): android.content.Intent {
                return android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)).apply {
                    addCategory(android.content.Intent.CATEGORY_BROWSABLE)
                    // NEW_TASK is required because the context may not be an Activity.
                    addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

            // actionUrl is preferred and value is the fallback, and a blank or whitespace-only
            // string counts as absent. For example, an actionUrl of "   " with a value of
            // "t.me/name" resolves to "t.me/name".
            val resolvedRaw = channel.actionUrl?.trim()?.toString()?.takeIf { it.isNotBlank() }
                ?: channel.value?.trim()?.toString()?.takeIf { it.isNotBlank() }

            if (resolvedRaw != null) {
                val normalizedType = channel.type.lowercase(java.util.Locale.getDefault())
                // The first matching branch wins, so the email test runs before the Telegram and
                // WhatsApp tests.
                val opened = when {
                    normalizedType == "email" || (resolvedRaw.contains("@") && !resolvedRaw.startsWith("http")) -> {
                        // Any existing mailto prefix is stripped first so that it is not doubled.
                        val mailUri = android.net.Uri.parse("mailto:${resolvedRaw.removePrefix("mailto:").trim()}")
                        tryStartActivity(
                            android.content.Intent(android.content.Intent.ACTION_SENDTO, mailUri).apply {
                                addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        ) || tryStartActivity(
                            android.content.Intent(android.content.Intent.ACTION_VIEW, mailUri).apply {
                                addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        )
                    }
                    normalizedType == "telegram" || resolvedRaw.contains("t.me", ignoreCase = true) || resolvedRaw.startsWith("@") -> {
                        val username = (
                            (
                                resolvedRaw.removePrefix("https://t.me/").removePrefix("http://t.me/")
                                    .removePrefix("t.me/")
                            )
                                .removePrefix("@")
                        )
                            .trim()
                            .toString()
                        // The app's own scheme is tried first, and the web page in a browser is
                        // used if that fails.
                        tryStartActivity(
                            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("tg://resolve?domain=$username"))
                                .apply { addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK) }
                        ) || tryStartActivity(
                            makeBrowsableIntent("https://t.me/" + username)
                        )
                    }
                    normalizedType == "whatsapp" || resolvedRaw.contains("wa.me", ignoreCase = true) -> {
                        // A value without an http prefix is reduced to its digits, so "+12 345"
                        // becomes a path of "12345".
                        val whatsappUrl = if (resolvedRaw.startsWith("http")) {
                            resolvedRaw
                        } else {
                            "https://wa.me/${resolvedRaw.filter { it.isDigit() }}"
                        }
                        tryStartActivity(makeBrowsableIntent(whatsappUrl))
                    }
                    else -> {
                        // A bare host with none of the four listed prefixes gets the https prefix
                        // added.
                        val safeUrl = when {
                            resolvedRaw.startsWith("http://") ||
                                resolvedRaw.startsWith("https://") ||
                                resolvedRaw.startsWith("mailto:") ||
                                resolvedRaw.startsWith("tel:") -> resolvedRaw
                            else -> "https://$resolvedRaw"
                        }
                        tryStartActivity(makeBrowsableIntent(safeUrl))
                    }
                }

                // The raw text is copied only after every intent attempt in the chosen branch has
                // failed.
                if (!opened) {
                    runCatching {
                        val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as? android.content.ClipboardManager
                        val clip = android.content.ClipData.newPlainText("Support Channel", resolvedRaw)
                        clipboard?.setPrimaryClip(clip)
                        notifyQueue?.let {
                            NotifyQueue2.show(it, "Link copied to clipboard: $resolvedRaw", MessageLevel.ERROR)
                        }
                    }.onFailure {
                        notifyQueue?.let {
                            NotifyQueue2.show(
                                it,
                                "Unable to open this support channel on your device.",
                                MessageLevel.ERROR
                            )
                        }
                    }
                }
            } else {
                // With no notification queue, a channel that has no usable text does nothing
                // visible.
                notifyQueue?.let {
                    NotifyQueue2.show(
                        it,
                        "No link or contact address configured for this channel.",
                        MessageLevel.ERROR
                    )
                }
            }
            // Kind 6 returns Unit whether or not the channel was opened.
            kotlin.Unit
        }
        else -> {
            (first as TJAdUnitJSBridge).a(secondArg as String?, value as Boolean)
        }
    }
}
