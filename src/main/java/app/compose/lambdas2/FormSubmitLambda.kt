/*
 * A zero-argument callback that casts its four untyped slots according to variant. Variant 1
 * treats them as a submit callback plus name, email and message text states, while any other
 * variant runs PagerStateLambda inside a coroutine scope.
 */
package app.compose.lambdas2

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.privolia.app.ActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FormSubmitLambda(
        val first: Any,
        val second: Any,
        val skip: Boolean,
        val third: Any,
        val fourth: Any,
        private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            1 -> {
                val onSubmit = first as (String, String, String) -> Unit
                val nameState = second as MutableState<String>
                val emailState = third as MutableState<String>
                val messageState = fourth as MutableState<String>
                // The casts above run before this check, so a slot of the wrong type throws even
                // when skip is true.
                if (skip) return
                // Name and email are trimmed but the message is passed as typed.
                onSubmit(
                        nameState.value.trim(),
                        emailState.value.trim(),
                        messageState.value
                )
            }
            else -> {
                val scope = first as CoroutineScope
                val pagerState = second as PagerState
                val context = third as Context
                val action = fourth as ActionLambda
                // The launch returns at once, so invoke finishes before PagerStateLambda runs, and
                // skip is handed to it rather than checked here.
                scope.launch {
                    PagerStateLambda(skip, pagerState, context, action)()
                }
            }
        }
    }
}
