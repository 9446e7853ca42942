/*
 * Performs UI work for an AccountStepFragment on the UI thread, chosen by action. Action 0 and any
 * value other than 0 or 1 show a generic error dialog, with DialogClickListener 5 and 7
 * respectively, and action 1 fills the account spinner. Each branch first returns if the fragment
 * has no context, and otherwise hides progress.
 */
package app.payment.beneficiary2

import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import app.branch.ui.SelectionListener
import app.progress.ProgressHelper
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountDataModel

class UiUpdateRunnable(private val fragment: AccountStepFragment, private val action: Int): Runnable {
	override fun run() {
		when (action) {
			0 -> {
				val context = fragment.context
				if (context == null) {
					return
				}

				ProgressHelper.hideProgress(fragment)
				AlertDialog.Builder(context).apply {
					setTitle(R.string.error)
					setMessage(R.string.generic_error)
					setCancelable(false)
					setIcon(R.drawable.ic_finbond_logo_icon)
					setPositiveButton(R.string.okay, DialogClickListener(5))
				}.show()
			}
			1 -> {
				val context = fragment.context
				if (context == null) {
					return
				}

				ProgressHelper.hideProgress(fragment)
				// binding must be set here, so this relies on the view still existing when the
				// reply arrives.
				fragment.binding!!.apply {
					// A null account gives an empty spinner; ArrayAdapter shows each item's
					// toString in spinner_dropdown_custom, which therefore has to be a TextView.
					val listAccountDataModelList = fragment.account?.account ?: ArrayList()
					spinner.adapter = ArrayAdapter(context, R.layout.spinner_dropdown_custom,
							listAccountDataModelList).apply {
						setDropDownViewResource(R.layout.spinner_dropdown_custom)
					}

					val accountNumber = (fragment.activity as? PayMultipleHost)?.getSelectedAccountNumber()
					spinner.onItemSelectedListener = SelectionListener(fragment, 3)

					// Preselect the account the host activity already has selected
					if (accountNumber != null) {
						// Every item is compared, so with duplicate numbers the last match wins:
						// for [A, B, A] with A selected, the selection ends at index 2. With no
						// match, the spinner keeps its default first item.
						fragment.account?.account?.forEachIndexed { index: Int,
								listAccountDataModel: ListAccountDataModel
							->
							if (listAccountDataModel.accountNumber.equals(accountNumber)) {
								spinner.setSelection(index)
							}
						}
					}
				}
			}
			else -> {
				val context = fragment.context
				if (context == null) {
					return
				}

				ProgressHelper.hideProgress(fragment)
				AlertDialog.Builder(context).apply {
					setTitle(R.string.error)
					setMessage(R.string.generic_error)
					setCancelable(false)
					setIcon(R.drawable.ic_finbond_logo_icon)
					setPositiveButton(R.string.okay, DialogClickListener(7))
				}.show()
			}
		}
	}
}
