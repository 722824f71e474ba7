package app.compose.wallet

/** The history tabs: every transaction, earnings (positive points) or withdrawals (negative). */
enum class TransactionFilter {
    All,
    Earnings,
    Withdrawals,
}
