/*
 * Step navigation, the binding and the session come from PaymentStepsActivity, given the layout
 * and container here. This class keeps the payment's choices for the steps, maps step numbers to
 * fragments and sends the payment. The BeneficiaryHost methods session and proceed hand the steps
 * the session and the move to the next step.
 */
package za.co.zaldetec.finbond.feature_payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import api.PaymentApi
import app.coroutines.AppUtils
import app.payment.BeneficiaryHost
import app.payment.BeneficiaryStepFragment
import app.payment.BeneficiaryStepOneFragment
import app.payment.BeneficiaryStepThreeFragment
import app.payment.PayBeneficiaryStepFourFragment
import app.payment.PaymentStepsActivity
import app.payment.beneficiary.PayBeneficiaryCallback
import app.payment.beneficiary.PayBeneficiaryClickListener
import app.payment.beneficiary.checkPayBeneficiary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.SessionModel
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel

/**
 * Pays one beneficiary in four steps: the account to pay from (and its limit), the beneficiary, the
 * references and amount, then the review that sends the payment.
 */
class PayBeneficiaryActivity : PaymentStepsActivity(R.layout.activity_pay_beneficiary, R.id.containerSingleBeneficiary), BeneficiaryHost {

    var accountNumber: String? = null

    /** The chosen account's transaction limit, a plain number. */
    var limit: String? = null
    var selectedBeneficiary: ListClientBeneficiaryModel? = null
    var beneficiaryReference: String? = null
    var ownStatementReference: String? = null

    /** The amount to pay, unformatted. */
    var amount: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountNumber = intent?.getStringExtra("SELECTED_ACCOUNT")

        binding.backBtn.setOnClickListener(PayBeneficiaryClickListener(this, 0))
        binding.nextBtn.setOnClickListener(PayBeneficiaryClickListener(this, 1))

        // checkPayBeneficiary runs on an IO thread, so onCreate does not wait for it.
        CoroutineScope(Dispatchers.IO).launch {
            checkPayBeneficiary(this@PayBeneficiaryActivity)
        }
    }

    override fun session(): SessionModel = sessionModel

    override fun proceed() = goToNextStep()

    /**
     * Jumps straight to the references and amount step, whatever step is current.
     */
    fun goToStepThree() = goToStep(3)

    /** The limit of the chosen account has arrived: it is kept and shown on step one. */
    fun beneficiaryAddedSuccessfully(limits: ListAccountLimitDataModel?) {
        AppUtils.hideProgress(this)
        // Only the first limit entry counts. For example, a first transactionLimitAmount of
        // "5000.00" is kept as it is, while a null model or an empty list leaves limit null.
        limit = limits?.accountLimit?.firstOrNull()?.transactionLimitAmount
        // The cast yields null once step one is no longer in the container; the limit is still
        // kept, just not shown.
        val stepOne = supportFragmentManager.findFragmentById(R.id.containerSingleBeneficiary) as? BeneficiaryStepOneFragment
        // A null limit clears the helper text, since let then yields null.
        stepOne?.binding?.helperText?.text = limit?.let { AppUtils.formatCurrency(it) }
    }

    /**
     * Sends the same request as submitPayment, under a second name.
     */
    fun addBeneficiaryPayment(model: AddClientBeneficiaryPaymentRequestModel) = submitPayment(model)

    /** Sends the payment; sent again acknowledged when the bank warns of a duplicate. */
    fun submitPayment(model: AddClientBeneficiaryPaymentRequestModel) {
        AppUtils.showProgress(this)
        // The request model is handed to the callback along with the activity.
        AppUtils.retrofitProvider.getRetrofit().create(PaymentApi::class.java)
            .addClientBeneficiaryPayment(model).enqueue(PayBeneficiaryCallback(this, model))
    }

    fun getRootMainContainer(): View = binding.root

    fun onBackClicked() = goToPreviousStep()

    /**
     * Steps 1 to 3 get their own fragments and any other number gets the review, so step 4 and
     * above always show the review.
     */
    override fun createFragment(step: Int): Fragment = when (step) {
        1 -> BeneficiaryStepOneFragment()
        2 -> BeneficiaryStepFragment()
        3 -> BeneficiaryStepThreeFragment()
        else -> PayBeneficiaryStepFourFragment()
    }
}
