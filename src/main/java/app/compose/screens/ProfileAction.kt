/*
 * Runs one of two click actions, selected by the constructor used. Mode 0 raises the loading flag
 * and asks the view model to reset the app icon within its viewModelScope, passing a
 * StatesCallback built from the three shared states. Mode 1 raises loading only when the action's
 * control is enabled; otherwise it shows an informational notice if a Notifier is present.
 */
package app.compose.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.privolia.app.compose.viewmodel.ProfileViewModel
import common.NotificationType
import common.Notifier
import common.StatesCallback
import kotlinx.coroutines.launch
import app.config.StringBundle as AppStrings
import viewstate.ActionUiState

class ProfileAction : Function0<Unit> {
    val mode: Int
    /**
     * Target, context and payload hold different types per mode and are cast back in invoke, so
     * each constructor's pairing must be kept.
     */
    val target: Any
    val context: Any?
    val payload: Any
    val loading: MutableState<Boolean>

    constructor(
        viewModel: ProfileViewModel,
        loading: MutableState<Boolean>,
        onAppIconChanged: MutableState<Any?>,
        currentAppIcon: MutableState<Any?>
    ) : super() {
        this.mode = 0
        this.target = viewModel
        this.loading = loading
        this.context = onAppIconChanged
        this.payload = currentAppIcon
    }

    constructor(
        onChangeAppIcon: ActionUiState,
        packageName: Notifier?,
        resources: AppStrings,
        loading: MutableState<Boolean>
    ) : super() {
        this.mode = 1
        this.target = onChangeAppIcon
        this.context = packageName
        this.payload = resources
        this.loading = loading
    }

    override fun invoke() {
        if (this.mode == 0) {
            val viewModel = this.target as ProfileViewModel
            val onAppIconChanged = this.context as MutableState<Any?>
            val currentAppIcon = this.payload as MutableState<Any?>
            val loading = this.loading
            // Loading is set before the coroutine is launched, so the UI shows progress at once.
            // It is also handed to StatesCallback with the two icon states.
            loading.value = true
            val onResult = StatesCallback(loading, onAppIconChanged, currentAppIcon, 3)
            viewModel.viewModelScope.launch {
                viewModel.resetAppIcon(onResult)
            }
            return
        }

        val onChangeAppIcon = this.target as ActionUiState
        val packageName = this.context as Notifier?
        val resources = this.payload as AppStrings
        if (onChangeAppIcon.control.enabled) {
            this.loading.value = true
        } else if (packageName != null) {
            Notifier.show(packageName, resources.unavailableMessage, NotificationType.INFO)
        }
    }
}
