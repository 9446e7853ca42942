/*
 * Shows the host activity's beneficiaries in a vertical list and hands payments back to the host
 * through PayMultipleHost. Tapping a row pays that one beneficiary with a BeneficiaryPaidListener
 * bound to this fragment. validateAndProceed decides between paying all, paying the single one, or
 * showing an error dialog. binding lives from onCreateView to onDestroyView, so the methods that
 * use it with !! need a created view.
 */
package app.payment.beneficiary2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BeneficiaryStepBinding
import app.payment.beneficiary.PayBeneficiaryAdapter
import app.payment.beneficiary.PaymentStep
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel

class BeneficiarySelectionFragment: Fragment(), PaymentStep {

	var binding: BeneficiaryStepBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let { }
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?): View? {
		binding = BeneficiaryStepBinding.inflateStepTwo(inflater, container)
		return binding!!.rootLayout
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val beneficiaryList = (activity as? PayMultipleHost)?.getBeneficiaryList()

		// onViewCreated runs after onCreateView has set binding, so the !! holds here.
		binding!!.recyclerView.apply {
			context.also {
				layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
			}
			// With a null or empty list, the layout manager is set but no adapter is attached, so
			// the list stays blank and validateAndProceed shows the error instead.
			if (beneficiaryList != null && !beneficiaryList.isNullOrEmpty()) {
				// Each tap pays only the tapped beneficiary; the host is looked up again at tap
				// time, so a tap on a detached fragment does nothing.
				val listener: (beneficiary: ListClientBeneficiaryModel) -> Unit = {
					(activity as? PayMultipleHost)?.payBeneficiary(
							it, BeneficiaryPaidListener(this@BeneficiarySelectionFragment))
				}
				adapter = PayBeneficiaryAdapter(beneficiaryList, listener)
			}
		}
	}

	/**
	 * More than one beneficiary goes to payAllBeneficiaries, exactly one is paid directly without
	 * a pick, and none shows an error.
	 */
	override fun validateAndProceed() {
		val beneficiaries = (activity as? PayMultipleHost)?.getBeneficiaryList()
		if (beneficiaries != null && beneficiaries.isNotEmpty()) {
			if (beneficiaries.size > 1) {
				(activity as? PayMultipleHost)?.payAllBeneficiaries(beneficiaries)
			} else if (beneficiaries.size == 1) {
				(activity as? PayMultipleHost)?.payBeneficiary(beneficiaries.first(),
						BeneficiaryPaidListener(this))
			}
		} else {
			// No dialog is shown if the fragment has no context.
			context?.also {
				AlertDialog.Builder(it).apply {
					setTitle(R.string.error)
					setMessage(R.string.no_beneficiaries_payment_error)
					setCancelable(false)
					setIcon(R.drawable.ic_finbond_logo_icon)
					setPositiveButton(R.string.okay, DialogClickListener(2))
				}.show()
			}
		}
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}

}
