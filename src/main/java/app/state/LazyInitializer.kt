package app.state

import android.app.Application
import app.config.SecurePrefsProvider

// The lazily opened preference store of a view model (kind 11 splash, 12 support, 13 tutorial):
// each reads the app's secure store.
class LazyInitializer(private val application: Application, private val kind: Int) : () -> Any {
    override fun invoke(): Any = SecurePrefsProvider.INSTANCE.getPreferences(application)
}
