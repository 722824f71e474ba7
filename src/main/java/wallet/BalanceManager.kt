package wallet

/** The name some view models use for remote.Store. */
typealias BalanceManager = remote.Store
