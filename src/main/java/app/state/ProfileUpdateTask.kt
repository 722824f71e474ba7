package app.state

import android.app.Application
import app.api.PrivoliaApi
import com.privolia.app.compose.viewmodel.ProfileViewModel

// Variant 0 and every other variant call different API methods with the same arguments.
class ProfileUpdateTask(
    private val viewModel: ProfileViewModel,
    private val application: Application,
    private val name: String,
    private val title: String,
    private val description: String,
    private val notifyFlag: Boolean,
    private val saveFlag: Boolean,
    private val syncFlag: Boolean,
    private val variant: Int
) {
    /**
     * Returns the API result untyped, so callers must cast it. Any variant other than 0, negatives
     * included, calls getUserProfile.
     */
    suspend fun run(): Any? {
        return when (variant) {
            // Throws ClassCastException if api is not a PrivoliaApi.
            0 -> (viewModel.api as PrivoliaApi).getSystemConfig(
                application, name, title, description, notifyFlag, saveFlag, syncFlag
            )
            else -> (viewModel.api as PrivoliaApi).getUserProfile(
                application, name, title, description, notifyFlag, saveFlag, syncFlag
            )
        }
    }
}
