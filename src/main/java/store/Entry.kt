package store

/** A named entry handed out by common.workutils.entry. */
interface Entry
