package app.compose.wallet

/**
 * The period a transaction list is narrowed to; All matches every transaction.
 */
enum class DateFilter {
    All,
    Today,
    Yesterday,
    Last7Days,
    Last30Days,
}
