/*
 * Final step of the beneficiary payment flow. It shows a summary and submits the payment, both
 * from state held on the host activity. The binding exists only between onCreateView and
 * onDestroyView, and onViewCreated depends on it being non-null. The host reaches
 * validateAndProceed through the PaymentStep interface. That call builds the request from the same
 * activity fields the summary displays, so what the user sees matches what is sent.
 */
package app.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.coroutines.AppUtils
import app.payment.beneficiary.PaymentStep
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.databinding.FragmentPayBeneficiaryStepFourBinding
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel

class PayBeneficiaryStepFourFragment : Fragment(), PaymentStep {

	private var binding: FragmentPayBeneficiaryStepFourBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		arguments?.let {
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		val inflate = FragmentPayBeneficiaryStepFourBinding.inflate(
			inflater, container, false
		)
		binding = inflate
		return inflate.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the binding here stops the fragment from holding views after its view is
		// destroyed.
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		(activity as? BeneficiaryHost)?.let {
			it as PayBeneficiaryActivity
			val fragmentBinding = binding!!

			// Initials are computed only when a name is present. Otherwise the initials view gets
			// null text.
			val initials = if (it.selectedBeneficiary?.beneficiaryName != null) AppUtils.getInitials(it.selectedBeneficiary!!.beneficiaryName!!) else null
			fragmentBinding.initialsLayout.text = initials
			fragmentBinding.nameTextView.text = it.selectedBeneficiary?.beneficiaryName
			fragmentBinding.beneficiaryRefTextView.text = it.beneficiaryReference
			fragmentBinding.ownStatementRefTextView.text = it.ownStatementReference
			// A null amount passes null as the format argument, so the output depends on how
			// R.string.inline_amount formats it.
			fragmentBinding.totalAmountTextView.text = resources.getString(
				R.string.inline_amount, if (it.amount != null) AppUtils.formatAmount(it.amount!!) else null
			)

		}
	}

	/**
	 * Fields are copied as read, nulls included, and the amount is converted to Double. The host's
	 * addBeneficiaryPayment receives the finished request.
	 */
	override fun validateAndProceed() {
		(activity as? BeneficiaryHost)?.let {
			it as PayBeneficiaryActivity
			it.addBeneficiaryPayment(
				AddClientBeneficiaryPaymentRequestModel(
					it.session(),
					it.selectedBeneficiary?.beneficiaryNumber,
					it.accountNumber,
					it.beneficiaryReference,
					it.ownStatementReference,
					it.amount?.toDouble(),
					false
				)
			)
		}
	}
}
