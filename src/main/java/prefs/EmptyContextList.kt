/*
 * Supplies a function that ignores its context and always returns an empty list.
 */
package prefs

import android.content.Context

val EmptyContextList: (Context) -> List<Any> = { emptyList<Any>() }
