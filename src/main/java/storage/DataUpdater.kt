package storage

/** Runs a block of updates as one unit (workutils.runInitializers). */
fun interface DataUpdater {
    suspend fun update(block: suspend () -> Unit)
}
