package com.lanletia.ui.pay_history.detail.ui.adapter

/**
 * A row of the paycheck detail lists: what was withheld (tax or adjustment) and the amount as
 * text.
 */
data class FinancialItem(
    val label: String,
    val amount: String
)
