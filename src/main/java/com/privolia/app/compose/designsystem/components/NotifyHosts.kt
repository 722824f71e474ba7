package com.privolia.app.compose.designsystem.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import app.compose.lambdas.EnterpriseNotifyHost
import app.compose.lambdas.LocalNotifyQueue
import app.compose.lambdas.NotifyQueue
import app.compose.lambdas.NotifyQueue2

/** The enterprise (banner) queue that screens read; the same local as LocalNotifyQueue. */
val LocalNotifyState = LocalNotifyQueue

/** The cute (centre dialog) queue that screens read. */
val LocalCuteNotify = staticCompositionLocalOf { NotifyQueue() }

@Composable
fun rememberNotifyState(): NotifyQueue2 = remember { NotifyQueue2() }

@Composable
fun rememberCuteNotifyState(): NotifyQueue = remember { NotifyQueue() }

/** Bottom banner of the enterprise queue. */
@Composable
fun EnterpriseNotificationBanner(queue: NotifyQueue2, modifier: Modifier = Modifier) {
    EnterpriseNotifyHost(queue, modifier)
}
