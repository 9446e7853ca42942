/*
 * Shows an error dialog on the TransactionsActivity and is posted through runOnUiThread. Both
 * variants hide the progress layout first, then show a dialog that cannot be cancelled, with the
 * error title, the logo icon and an okay button. They differ only in the code passed to
 * DialogClickListener: 4 for variant 0 and 2 for any other value.
 */
package app.transactions

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_transactions.TransactionsActivity
import za.co.zaldetec.finbond.models.ErrorModel

class ErrorDialogTask(
    val activity: TransactionsActivity,

    val error : ErrorModel?,
    val variant : Int
) : Runnable {

    override fun run() {
        // Any variant other than 0 takes the else branch.
        when(variant){
            0 -> {
                activity.hideProgressLayout()
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.error)
                // The when below always sets the message again, so this value is replaced.
                builder.setMessage(error?.errorMessage)
                builder.setCancelable(false)
                builder.setIcon(R.drawable.ic_finbond_logo_icon)
                builder.setPositiveButton(
                    R.string.okay,
                    DialogClickListener(4)
                )
                // Uses the server message only if it is non-null and not blank. A null error, or a
                // message made only of spaces, shows generic_error instead.
                when {
                    error != null -> {
                        val errorMessage = error.errorMessage
                        when {
                            errorMessage != null && errorMessage.isNotBlank() -> {
                                builder.setMessage(error.errorMessage)
                            }
                            else -> {
                                builder.setMessage(R.string.generic_error)
                            }
                        }
                    }
                    else -> {
                        builder.setMessage(R.string.generic_error)
                    }
                }
                builder.show()
            }
            else -> {
                activity.hideProgressLayout()
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.error)
                builder.setCancelable(false)
                builder.setIcon(R.drawable.ic_finbond_logo_icon)
                builder.setPositiveButton(
                    R.string.okay,
                    DialogClickListener(2)
                )
                // Picks the message the same way as the variant 0 branch.
                when {
                    error != null -> {
                        val errorMessage = error.errorMessage
                        when {
                            errorMessage != null && errorMessage.isNotBlank() -> {
                                builder.setMessage(error.errorMessage)
                            }
                            else -> {
                                builder.setMessage(R.string.generic_error)
                            }
                        }
                    }
                    else -> {
                        builder.setMessage(R.string.generic_error)
                    }
                }
                builder.show()
            }
        }
    }
}
