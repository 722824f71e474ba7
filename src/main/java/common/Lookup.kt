package common

/** A named lookup handed out by workutils.lookup. */
interface Lookup
