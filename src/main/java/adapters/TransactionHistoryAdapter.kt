package adapters

/**
 * The history screen imports the list adapter from here; it is the dashboard's adapter.
 */
typealias TransactionHistoryAdapter = app.adapter.TransactionHistoryAdapter
