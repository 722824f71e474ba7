/*
 * Validates a support form field and, when it is filled, launches the support request on the view
 * model's coroutine scope. A DeleteResultCallback built from the same states is passed to receive
 * the result.
 */
package app.compose.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.earn.buttons.DeleteResultCallback
import com.privolia.app.compose.viewmodel.ProfileViewModel
import app.config.StringBundle
import kotlinx.coroutines.launch

class SubmitTicketLambda(
    val strings: StringBundle,
    val viewModel: ProfileViewModel,
    val onSubmit: MutableState<String>,
    val priority: MutableState<String?>,
    val timezone: MutableState<Boolean>,
    val retentionDays: MutableState<String>,
    val result: MutableState<String>,
    val detail: MutableState<String?>,
    val formState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // A blank value, including one that is only whitespace, sets the required-field error in
        // priority and starts no request.
        if (onSubmit.value.isBlank()) {
            priority.value = strings.fieldRequiredError
            return
        }

        // timezone is set to true and any earlier error is cleared before the launch.
        timezone.value = true
        priority.value = null

        // Both values are read now, before the request runs on the view model's scope.
        val source = onSubmit.value
        val uri = retentionDays.value
        val callback = DeleteResultCallback(timezone, result, detail, formState, priority)
        viewModel.viewModelScope.launch {
            viewModel.support(
                source = source,
                uri = uri,
                onSuccess = callback
            )
        }
    }
}
