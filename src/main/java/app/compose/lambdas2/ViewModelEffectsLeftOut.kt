package app.compose.lambdas2

// A function of ViewModelEffect.kt that nothing calls and that can't compile, so this file stays
// out of the build (pending.txt): processEntries, whose EntryMarker and EntryStep no file holds.
// The Google sign-in effects once kept here (signInWithGoogleEffect, completeFirebaseSignIn) are
// back in ViewModelEffect.kt, and loginAction in app/state/ViewModelActionLambda.kt.

import app.model.EntryMarker

internal suspend fun processEntries(
    value: Any?,
    entries: List<Any?>,
    results: ArrayList<EntryMarker>
): Any? {
    var current = value
    for (entry in entries) {
        // Every entry must be an EntryStep or the cast throws; an empty list returns value
        // unchanged.
        val step = entry as EntryStep
        if (step.accepts(current)) {
            results.add(EntryMarker(1, null))
            // Each accepted step gets one marker, and its output becomes the input of the next
            // step.
            current = step.apply(current)
        }
    }
    return current
}
