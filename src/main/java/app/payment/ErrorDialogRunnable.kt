/*
 * Shows a non-cancelable error dialog for a BeneficiaryStepOneFragment request after hiding the
 * progress indicator. Nothing happens if the fragment has no context. In every variant the message
 * is the error's own text, or R.string.generic_error when the error, its text, or the text once
 * trimmed is empty. The variants differ only in the code passed to DialogClickListener: 0→22,
 * 1→21, 2→25, and any other value→24. Callers use 0 and 1 for the payment callback's HTTP and
 * wrapped errors, and 2 and 3 for the account-holder callback's.
 */
package app.payment

import androidx.appcompat.app.AlertDialog
import app.progress.ProgressHelper
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.ErrorModel

internal class ErrorDialogRunnable(
	private val fragment: BeneficiaryStepOneFragment,
	private val error: ErrorModel?,
	private val variant: Int
) : Runnable {

	override fun run() {

		when (variant) {

			0 -> {
				fragment.context?.let {

					ProgressHelper.hideProgress(fragment)

					val builder = AlertDialog.Builder(it)
					builder.setTitle(R.string.error)
					builder.setCancelable(false)
					builder.setIcon(R.drawable.ic_finbond_logo_icon)
					builder.setPositiveButton(
						R.string.okay,
						DialogClickListener(22)
					)

					// The first branch covers a null error or null text. Reaching the second
					// branch means error is non-null, so the blank check catches text like "" or "
					// ".
					when {

						error?.errorMessage == null -> {
							builder.setMessage(R.string.generic_error)
						}

						error.errorMessage.isNullOrBlank() -> {
							builder.setMessage(R.string.generic_error)
						}

						else -> {
							builder.setMessage(error.errorMessage)
						}
					}

					builder.show()
				}
			}

			1 -> {
				fragment.context?.let {

					ProgressHelper.hideProgress(fragment)

					val builder = AlertDialog.Builder(it)
					builder.setTitle(R.string.error)
					builder.setMessage(error?.errorMessage)
					builder.setCancelable(false)
					builder.setIcon(R.drawable.ic_finbond_logo_icon)
					builder.setPositiveButton(
						R.string.okay,
						DialogClickListener(21)
					)

					// The same message choice as variant 0 is applied here, so the text set above
					// is replaced.
					when {

						error?.errorMessage == null -> {
							builder.setMessage(R.string.generic_error)
						}

						error.errorMessage.isNullOrBlank() -> {
							builder.setMessage(R.string.generic_error)
						}

						else -> {
							builder.setMessage(error.errorMessage)
						}
					}

					builder.show()
				}
			}

			// This is the account-holder lookup's HTTP error path.
			2 -> {
				fragment.context?.let {

					ProgressHelper.hideProgress(fragment)

					val builder = AlertDialog.Builder(it)
					builder.setTitle(R.string.error)
					builder.setCancelable(false)
					builder.setIcon(R.drawable.ic_finbond_logo_icon)
					builder.setPositiveButton(
						R.string.okay,
						DialogClickListener(25)
					)

					when {

						error?.errorMessage == null -> {
							builder.setMessage(R.string.generic_error)
						}

						error.errorMessage.isNullOrBlank() -> {
							builder.setMessage(R.string.generic_error)
						}

						else -> {
							builder.setMessage(error.errorMessage)
						}
					}

					builder.show()
				}
			}

			else -> {
				// Variant 3, used for the account-holder lookup's wrapped error, lands here along
				// with any other unlisted value.
				fragment.context?.let {

					ProgressHelper.hideProgress(fragment)

					val builder = AlertDialog.Builder(it)
					builder.setTitle(R.string.error)
					builder.setMessage(error?.errorMessage)
					builder.setCancelable(false)
					builder.setIcon(R.drawable.ic_finbond_logo_icon)
					builder.setPositiveButton(
						R.string.okay,
						DialogClickListener(24)
					)

					when {

						error?.errorMessage == null -> {
							builder.setMessage(R.string.generic_error)
						}

						error.errorMessage.isNullOrBlank() -> {
							builder.setMessage(R.string.generic_error)
						}

						else -> {
							builder.setMessage(error.errorMessage)
						}
					}

					builder.show()
				}
			}
		}
	}
}
