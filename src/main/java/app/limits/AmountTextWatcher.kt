/*
 * Keeps a limit amount field formatted as currency while the user types, treating the typed digits
 * as cents. On each change it strips "$", ",", "." and whitespace, divides by 100 and formats with
 * US symbols. It writes the text back with itself detached, and stores the unformatted amount in
 * the row model. The constructor used fixes whether it writes the daily or the transaction amount.
 * afterTextChanged shows the required-field error on empty text, but only after its first call.
 */
package app.limits

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AmountTextWatcher : TextWatcher {
    val adapter: RecyclerView.Adapter<*>
    val editText: TextInputEditText?
    val errorLayout: TextInputLayout?
    val errorString: String
    /**
     * 0 is set only by the DailyLimitAdapter constructor and means dailyLimitAmount is written; 1
     * is set only by the TransactionLimitAdapter constructor and means transactionLimitAmount.
     */
    val kind: Int
    /**
     * Stops at 1, so only the very first afterTextChanged call is exempt from the empty-field
     * error.
     */
    var changeCount: Int = 0
    /**
     * Fixed US symbols keep "," for grouping and "." for decimals whatever the device locale,
     * which the stripping regex below depends on.
     */
    val formatter =
        DecimalFormat("#,###.00").apply { this.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale("en", "US")) }
    var formattedAmount = ""
    val groupSeparator = ""
    val plainGrouping = true
    /**
     * Index of the row whose model is edited; it stays 0 unless it is set from outside.
     */
    var position: Int = 0

    constructor(
        adapter: DailyLimitAdapter,
        mErrorString: String,
        errorLayout: TextInputLayout?,
        editText: TextInputEditText?
    ) {
        this.kind = 0
        this.adapter = adapter
        this.errorString = mErrorString
        this.errorLayout = errorLayout
        this.editText = editText
    }

    constructor(
        adapter: TransactionLimitAdapter,
        mErrorString: String,
        errorLayout: TextInputLayout?,
        editText: TextInputEditText?
    ) {
        this.kind = 1
        this.adapter = adapter
        this.errorString = mErrorString
        this.errorLayout = errorLayout
        this.editText = editText
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        errorLayout?.error = null

        editText?.text?.let { text ->
            val limit =
                if (kind == 0) ((adapter as? DailyLimitAdapter)?.accountLimits?.get(
                    position
                ))
                else ((adapter as? TransactionLimitAdapter)?.limits?.get(position))
            // An emptied field clears the limit's amount, so a save stops at its required-field check.
            if (text.isEmpty()) {
                // Clearing the field sets the amount to null and returns before the watcher is
                // detached, so text and model stay in step.
                if (kind == 0) limit?.dailyLimitAmount = null else limit?.transactionLimitAmount = null
                return
            }
            editText.removeTextChangedListener(this)
            val stringWithoutCommas = s.toString().replace("[\$,.]".toRegex(), "")

            val string = stringWithoutCommas.replace("\\s+".toRegex(), "")
            if (string.isNotEmpty()) {
                try {
                    // Worked example: the field shows "12.34" and the user types "5", giving
                    // "12.345", then "12345", then 123.45, then "123.45"; a lone "5" becomes 0.05,
                    // which "#,###.00" renders as ".05".
                    formattedAmount = formatter.format((string.toDouble() / 100))

                    if (kind == 0) limit?.dailyLimitAmount =
                        AppUtils.unformatAmount(formattedAmount)
                    else limit?.transactionLimitAmount = AppUtils.unformatAmount(formattedAmount)
                    // With groupSeparator empty and plainGrouping true this test is false, so the
                    // formatted text is always written unchanged.
                    if (groupSeparator != "," && !plainGrouping) {
                        editText.setText(formattedAmount.replace(",", groupSeparator))
                    } else {
                        editText.setText(formattedAmount)
                    }
                    // Keeps the cursor at the end, where the next digit is expected.
                    editText.setSelection(formattedAmount.length)
                } catch (_: NumberFormatException) {
                }
            }
            editText.addTextChangedListener(this)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        when {
            s.isNullOrEmpty() || s.isBlank() -> {
                // Blank text raises errorString only once changeCount has reached 1.
                if (changeCount >= 1) errorLayout?.error = errorString
            }

            else -> {
                errorLayout?.error = null
            }
        }
        if (changeCount < 1) changeCount++
    }
}
