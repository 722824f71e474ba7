package app.ui.home

import com.privolia.app.models.OneStepTask

/**
 * Wraps one OneStepTask so it can be passed wherever a CardSurface is expected.
 */
data class QuickTask(
    val task: OneStepTask
) : CardSurface
