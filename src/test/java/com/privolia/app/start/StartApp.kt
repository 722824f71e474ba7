/*
 * Runs the app once as a person would see it: it starts an in-process backend, points the auth and
 * token sync settings at it, seeds two milestones, and, from system properties, may sign a user
 * in, add a device account or set a deep link or notification extra. The activity then runs for
 * about six seconds of wall time while both the Android looper and the Compose clock are pushed
 * forward, and the screen that results is dumped.
 */
package com.privolia.app.start

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import app.config.BackendSettings
import com.privolia.app.ComposeMainActivity
import com.privolia.app.jobs.JobsBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start: the replacement backend in-process, the settings pointed at it, and ComposeMainActivity
 * launched through the manifest's application. Options: -Dstart.user=<email>:<password> (a user
 * who signed in and chose English before), -Dstart.feature=<notification feature key>,
 * -Dstart.link=<deep link>, -Dstart.googleAccount=<email> (the device's Google account). Writes the screen's semantics tree and a screenshot to app/target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val server = JobsBackend()
        BackendSettings.authBaseUrl = server.backend.baseUrl()
        BackendSettings.tokenSyncUrl = server.backend.baseUrl()
        // The system's notification permission dialog has no host here: the permission is granted.
        shadowOf(server.context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The operator's milestones at the start: a spin reward and a scratch reward.
        server.backend.milestones.add("first-coins", "Earn your first coins", "earn_coins", 1, 20, "spin_wheel")
        server.backend.milestones.add("three-earnings", "Earn three times", "earnings", 3, 50, "scratch_card")
        // The split keeps at most two parts, so a password with a colon stays whole; a value
        // without a colon has no second part and the destructuring throws.
        System.getProperty("start.user")?.split(":", limit = 2)?.let { (email, password) ->
            server.backend.addUser(email, password, email.substringBefore('@'))
            server.signIn(email, password)
            // commit writes synchronously, so the language choice is stored before the activity
            // reads it.
            server.context.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("language_selected", true).putString("language_tag", "en").commit()
        }

        System.getProperty("start.googleAccount")?.let {
            shadowOf(AccountManager.get(server.context)).addAccount(Account(it, "com.google"))
        }

        val intent = Intent(server.context, ComposeMainActivity::class.java)
        System.getProperty("start.feature")?.let { intent.putExtra("notificationFeature", it) }
        System.getProperty("start.link")?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)) }
        ActivityScenario.launch<ComposeMainActivity>(intent).use { scenario ->
            val end = System.currentTimeMillis() + 6_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                compose.mainClock.advanceTimeBy(100)
                Thread.sleep(20)
            }
            compose.waitForIdle()
            val out = File("target/start").apply { mkdirs() }
            // The unmerged tree at unlimited depth prints every semantics node, not only the
            // merged ones.
            val tree = compose.onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE)
            File(out, "screen.txt").writeText(tree + "\n")
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                // With native graphics mode, drawing the decor view into the bitmap yields real
                // pixels for the screenshot.
                view.draw(Canvas(bitmap))
                // PNG is lossless, so the quality argument of 100 has no effect.
                File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println(tree)
        }
        // The backend is stopped only after use has closed the scenario.
        server.backend.stop()
    }
}
