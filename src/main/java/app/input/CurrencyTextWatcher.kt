/*
 * Formats an EditText as a money amount while the user types, reading the digits as cents.
 * onTextChanged strips dollar signs, commas, dots and whitespace, divides the number by 100,
 * formats it with en-US symbols and writes it back. During that write the watcher unregisters
 * itself, and it records lastFormatted so the write does not trigger another reformat. Both text
 * callbacks set or clear the layout error, and changeCount keeps the error hidden until the first
 * change has been counted.
 */
package app.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CurrencyTextWatcher(
    mEditText: TextInputEditText,
    @JvmField val inputLayout: TextInputLayout?,
    @JvmField val mErrorString: String,
) : TextWatcher {

    @JvmField val editText: EditText = mEditText
    @JvmField var changeCount = 0

    @JvmField var lastFormatted: String = ""

    @JvmField val groupSeparator: String = ""
        
    @JvmField val useDefaultSeparator: Boolean = true;

    /**
     * The pattern always shows two decimals and groups thousands, so "1234567" becomes
     * "12,345.67". It has no minimum integer digit, so 0.05 prints as ".05".
     */
    @JvmField val formatter = DecimalFormat("#,###.00").apply {
        decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale("en", "US"))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty() || s.isBlank()) {
            if (changeCount >= 1) {
                inputLayout?.error = mErrorString
            }
        } else {
            inputLayout?.error = null
        }
        // Text equal to the last formatted output was written by this watcher, so it is not
        // processed again.
        if (s.toString() != lastFormatted) {
            editText.removeTextChangedListener(this)

            // Example: after typing 6 into "123.45", the text "123.456" becomes "123456", which
            // formats as "1,234.56".
            val plain = s.toString()
                .replace("[$,.]".toRegex(), "")
                .replace("\\s+".toRegex(), "")

            if (plain.isNotEmpty()) {
                try {
                    val parsed = plain.toDouble()

                    val formatted = formatter.format(parsed / 100)

                    lastFormatted = formatted

                    // The separator is swapped only when groupSeparator is not a comma and
                    // useDefaultSeparator is false.
                    val finalText = if (groupSeparator == "," || useDefaultSeparator) {
                        formatted
                    } else {
                        formatted.replace(",", groupSeparator)
                    }

                    editText.setText(finalText)
                    // The cursor moves to the end of the formatted text so that typing keeps
                    // appending digits.
                    editText.setSelection(formatted.length)

                } catch (e: NumberFormatException) {
                }
            }

            editText.addTextChangedListener(this)

        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            if (changeCount >= 1) {
                inputLayout?.error = mErrorString
            }
        } else {
            inputLayout?.error = null
        }
        
        // changeCount stops at 1, so it works only as a flag for whether a change has already
        // happened.
        if (changeCount < 1) {
            changeCount++
        }
    }

}
