/*
 * Shows errorString on the input layout when the text is empty or blank and clears it otherwise.
 * The error appears only once afterTextChanged has counted a first change, so the first edit never
 * shows it.
 */
package app.input

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputLayout

class ErrorClearingTextWatcher(
    @JvmField val errorString: String,
    @JvmField val inputLayout: TextInputLayout?
) : TextWatcher {

    @JvmField var changeCount = 0

    @JvmField val listener: ((String) -> Unit)? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty() || s.isBlank()) {
            if (changeCount >= 1) {
                inputLayout?.error = errorString
            }
        } else {
            inputLayout?.error = null
        }

        listener?.invoke(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            if (changeCount >= 1) {
                inputLayout?.error = errorString
            }
        } else {
            inputLayout?.error = null
        }

        if (changeCount < 1) {
            changeCount++
        }
    }
}
