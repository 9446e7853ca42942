/*
 * Shows a non-cancelable error dialog for an AccountStepFragment after hiding its progress
 * indicator, and is run on the UI thread by the two Retrofit callbacks. action picks only the
 * DialogClickListener code: 0 uses 4, 1 uses 6, 2 uses 9 and any other value uses 8.
 * ErrorResponseCallback passes 0 and 1, and AccountListCallback passes 2 and 3. The message is the
 * error's errorMessage, or generic_error when that is null or blank.
 */
package app.payment.beneficiary2

import androidx.appcompat.app.AlertDialog
import app.progress.ProgressHelper
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.ErrorModel

class ErrorDialogRunnable(private val fragment: AccountStepFragment,
		private val error: ErrorModel?, private val action: Int): Runnable {
	override fun run() {
		when(action) {
			0 -> {
				val context = fragment.context
				// A detached fragment has no context, so the runnable returns without a dialog and
				// without hiding progress.
				if (context == null) {
					return
				}

				ProgressHelper.hideProgress(fragment)
				AlertDialog.Builder(context).apply {
					setTitle(R.string.error)
					setCancelable(false)
					setIcon(R.drawable.ic_finbond_logo_icon)
					setPositiveButton(R.string.okay, DialogClickListener(4))
					// For example, an errorMessage of null or only spaces shows generic_error,
					// while any other text is shown as it is.
					error?.errorMessage.also {
						if (it.isNullOrBlank()) {
							setMessage(R.string.generic_error)
						} else {
							setMessage(error?.errorMessage)
						}
					}
				}.show()
			}
			1 -> {
				val context = fragment.context
				if (context == null) {
					return
				}

				ProgressHelper.hideProgress(fragment)
				AlertDialog.Builder(context).apply {
					setTitle(R.string.error)
					// Set early but replaced below, since the last setMessage call on the builder
					// wins.
					setMessage(error?.errorMessage)
					setCancelable(false)
					setIcon(R.drawable.ic_finbond_logo_icon)
					setPositiveButton(R.string.okay, DialogClickListener(6))
					error?.errorMessage.also {
						if (it.isNullOrBlank()) {
							setMessage(R.string.generic_error)
						} else {
							setMessage(error?.errorMessage)
						}
					}
				}.show()
			}
			2 -> {
				val context = fragment.context
				if (context == null) {
					return
				}

				ProgressHelper.hideProgress(fragment)
				AlertDialog.Builder(context).apply {
					setTitle(R.string.error)
					setCancelable(false)
					setIcon(R.drawable.ic_finbond_logo_icon)
					setPositiveButton(R.string.okay, DialogClickListener(9))
					error?.errorMessage.also {
						if (it.isNullOrBlank()) {
							setMessage(R.string.generic_error)
						} else {
							setMessage(error?.errorMessage)
						}
					}
				}.show()
			}
			else -> {
				val context = fragment.context
				if (context == null) {
					return
				}

				ProgressHelper.hideProgress(fragment)
				AlertDialog.Builder(context).apply {
					setTitle(R.string.error)
					setMessage(error?.errorMessage)
					setCancelable(false)
					setIcon(R.drawable.ic_finbond_logo_icon)
					setPositiveButton(R.string.okay, DialogClickListener(8))
					error?.errorMessage.also {
						if (it.isNullOrBlank()) {
							setMessage(R.string.generic_error)
						} else {
							setMessage(error?.errorMessage)
						}
					}
				}.show()
			}
		}
	}
}
