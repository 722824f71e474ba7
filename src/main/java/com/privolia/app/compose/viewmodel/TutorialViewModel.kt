/*
 * A Hilt view model with no public members, holding one value from LazyInitializer that is built
 * on first access.
 */
package com.privolia.app.compose.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TutorialViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    private val lazyState by lazy { app.state.LazyInitializer(application, 13)() }
}
