package app.ui.home

import com.privolia.app.models.OneStepTask

/**
 * Wraps one OneStepTask so it can be passed wherever a HomeListItem is expected.
 */
data class QuickTaskItem(
    @JvmField val task: OneStepTask
) : HomeListItem
