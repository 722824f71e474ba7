package format

/** The balance as the server displays it when it sent a non-blank display text, else the plain number. */
fun formatBalance(balance: Long, balanceDisplay: String?): String =
    balanceDisplay?.takeIf { it.isNotBlank() } ?: balance.toString()
