/*
 * Runs on the UI thread after a BeneficiaryStepOneFragment request finishes. Every mode first
 * hides the progress indicator, and does nothing at all if the fragment has no context. Mode 1
 * fills the account spinner from fragment.selectedAccount and preselects the host activity's
 * account number. Mode 0 and every other value show the same non-cancelable generic error dialog,
 * told apart only by the DialogClickListener code: 20 or 23.
 */
package app.payment

import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import app.branch.ui.SelectionListener
import app.progress.ProgressHelper
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity

internal class AccountSpinnerRunnable(
	private val fragment: BeneficiaryStepOneFragment,
	private val mode: Int
): Runnable {

	override fun run() {

		// Callers use 0 for a payment transport failure, 1 for loaded accounts and 2 for an
		// account-lookup transport failure. Mode 2 falls to else.
		when (mode) {

			0 -> {
				fragment.context?.let {

					ProgressHelper.hideProgress(fragment)

					val builder = AlertDialog.Builder(it)
					builder.setTitle( R.string.error )
					builder.setMessage( R.string.generic_error )
					builder.setCancelable( false )
					builder.setIcon(R.drawable.ic_finbond_logo_icon)
					builder.setPositiveButton( R.string.okay, DialogClickListener(20) )

					builder.show()
				}
			}

			1 -> {

				fragment.context?.let { ctx ->

					ProgressHelper.hideProgress(fragment)

					fragment.binding!!.spinner.let { byId ->

						val listAccountHolderModel = fragment.selectedAccount

						// If there are no accounts, an empty list is used so the spinner still
						// gets an adapter.
						byId.setAdapter(
							ArrayAdapter(
								ctx, R.layout.spinner_dropdown_custom, listAccountHolderModel?.account ?: ArrayList()
							)
						)
						// If the activity is not a BeneficiaryHost this is null, and the spinner
						// keeps its default selection.
						val accountNumber = (fragment.activity as? BeneficiaryHost)?.let {
							(it as PayBeneficiaryActivity).accountNumber
						}

						byId.setOnItemSelectedListener(SelectionListener(fragment, 4))

						if (accountNumber != null) {

							// setSelection is called for each match. If two entries share the
							// number, the later index stays selected. For example, with matches at
							// 0 and 2, index 2 is selected.
							listAccountHolderModel?.account?.forEachIndexed { index, listAccountDataModel ->

								if (listAccountDataModel.accountNumber == accountNumber) {

									byId.setSelection(index)
								}
							}
						}
					}
				}
			}

			else -> {
				fragment.context?.let {

					ProgressHelper.hideProgress(fragment)

					val builder = AlertDialog.Builder(it)
					builder.setTitle( R.string.error )
					builder.setMessage( R.string.generic_error )
					builder.setCancelable( false )
					builder.setIcon(R.drawable.ic_finbond_logo_icon)
					builder.setPositiveButton( R.string.okay, DialogClickListener(23) )

					builder.show()
				}
			}
		}
	}
}
