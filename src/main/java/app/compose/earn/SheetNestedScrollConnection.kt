package app.compose.earn

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/** The nested-scroll hook the status sheet's list is given. */
typealias SheetNestedScrollConnection = NestedScrollConnection
