/*
 * Watches one input field of one beneficiary row and writes what is typed into the adapter's item
 * at position. For the amount field, every change is reinterpreted as a whole number of cents and
 * redrawn as a grouped two-decimal amount. The listener detaches while it rewrites the text so it
 * does not react to its own setText. Reference fields are copied unchanged. afterTextChanged only
 * shows the empty-field error after the first change it sees.
 */
package app.payment.beneficiary

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.coroutines.AppUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class BeneficiaryFieldWatcher(
    val adapter: BeneficiaryAmountAdapter,
    private val mProperty: InputField,
    private val mErrorString: String,
    private val layout: TextInputLayout?,
    private val editText: TextInputEditText?
) : TextWatcher {

    private var lastText                : String         = ""
    /**
     * Fixed en-US symbols make the output use "." and "," in every locale, which are the
     * characters the amount path strips out again.
     */
    private val formatter: DecimalFormat = DecimalFormat("#,##0.00").apply {
        decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale("en", "US"))
    }
    /**
     * Counts changes up to 1. Before the first change, an empty field shows no error.
     */
    var changeCount                     = 0
    val groupingSeparator               = ""

    private val useGroupingSeparator = true
    /**
     * Index into adapter.items; the owner sets it per row.
     */
    var position = 0

    override fun afterTextChanged(s: Editable?) {
        when (s.isNullOrEmpty() or s.isNullOrBlank()) {
            true  -> {
                // The first callback only increments changeCount, so an empty value at that point
                // raises no error.
                if (changeCount >= 1) { layout?.error = mErrorString }
            }
            false -> {
                layout?.error = null
            }
        }
        if (changeCount < 1) {
            changeCount++
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mProperty) {
            InputField.AMOUNT -> {
                layout?.error = null
                // An emptied field clears the row's amount, so the step's required check stops it.
                if (s.isNullOrEmpty()) adapter.items?.get(position)?.amount = null
                // This return comes before the listener is removed, so it stays attached.
                if (editText?.text == null || editText.text.toString().isEmpty()) return

                // Remove the listener to prevent recursion
                editText.removeTextChangedListener(this)

                // Remove '$', ',' and '.' characters, then any whitespace
                val originalString = s.toString().replace("[$,.]".toRegex(), "").replace("\\s+".toRegex(), "")

                // Parse the cleaned string into a number
                if (originalString.isNotEmpty()) {
                    try {
                        val number = originalString.toDouble()

                        // Format the number
                        val formatted = formatter.format(number / 100)
                        lastText = formatted
                        // The item keeps AppUtils.toAmountString of the grouped text, not the raw
                        // digits.
                        adapter.items?.get(position)?.amount = AppUtils.toAmountString(lastText)

                        // Modify the separator based on the useGroupingSeparator flag
                        when (groupingSeparator != "," && !useGroupingSeparator) {
                            true  -> editText.setText(formatted.replace(",", groupingSeparator))
                            false -> editText.setText(formatted)
                        }

                        // Move the cursor to the end of the text
                        editText.setSelection(formatted.length)
                    } catch (e: NumberFormatException) {
                        // Unparsable input is ignored
                    }
                }
                // Re-add the listener
                editText.addTextChangedListener(this)
            }
            else -> {
                // Reference fields store the raw text, with no formatting or validation.
                this.lastText = s.toString()
                when (mProperty) {
                    InputField.BENEFICIARY_REFERENCE -> adapter.items?.get(position)?.beneficiaryReference = lastText
                    InputField.OWN_STATEMENT_REFERENCE -> adapter.items?.get(position)?.ownStatementReference = lastText
                    else -> {
                    }
                }
            }
        }
    }
}
