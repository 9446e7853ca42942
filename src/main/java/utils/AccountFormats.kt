/*
 * Thin Kotlin shorthands that forward view lookup, money formatting and date parsing and
 * formatting to AppUtils unchanged. parseDate returns null whenever AppUtils does.
 */
package utils

import android.view.View
import app.coroutines.AppUtils
import dates.DateValue

/** The account details' names for the app's view lookup, amount and date formats (see AppUtils). */
fun findChildViewById(id: Int, view: View): View? = AppUtils.findChildViewById(id, view)

fun String.formatMoney(): String = AppUtils.formatAmount(this)

fun String.parseDate(): DateValue? = AppUtils.parseDate(this)

fun DateValue.formatDate(): String = AppUtils.formatDate(this)
