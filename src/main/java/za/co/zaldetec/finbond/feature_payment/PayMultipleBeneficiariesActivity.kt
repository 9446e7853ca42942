/*
 * State chosen in the steps (beneficiaries, account, limit and results) lives here, and
 * PayMultipleHost exposes it to the fragments; createFragment maps step numbers to fragments.
 * Payment goes two ways: payBeneficiary sends one payment through PaymentResponseCallback, and
 * payAll sends a batch through BeneficiaryResponseCallback. showPaymentResults then reads
 * paymentResults to update the screen or to offer to resend duplicates.
 */
package za.co.zaldetec.finbond.feature_payment

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import api.PaymentApi
import app.coroutines.AppUtils
import app.payment.DialogClickListener
import app.payment.PaymentStepsActivity
import app.payment.beneficiary.BeneficiaryResponseCallback
import app.payment.beneficiary.MultipleBeneficiariesClickListener
import app.payment.beneficiary.PaymentResponseCallback
import app.payment.beneficiary.payMultipleBeneficiariesCoroutine
import app.payment.beneficiary2.AccountStepFragment
import app.payment.beneficiary2.BeneficiaryListFragment
import app.payment.beneficiary2.BeneficiaryPaidListener
import app.payment.beneficiary2.BeneficiarySelectionFragment
import app.payment.beneficiary2.BeneficiaryStepThreeFragment
import app.payment.beneficiary2.BeneficiaryStepTwoFragment
import app.payment.beneficiary2.PayMultipleHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentBatchPayment
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentBatchRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel
import za.co.zaldetec.finbond.models.request_and_responses.MultipleBeneficiaryResponseModel

/**
 * Pays several beneficiaries in five steps: the account (and its limit), the beneficiaries, an
 * amount and references for each, the review (pay one, or all in one batch), then the results.
 */
class PayMultipleBeneficiariesActivity : PaymentStepsActivity(R.layout.activity_pay_multiple_beneficiaries, R.id.container), PayMultipleHost {

    /**
     * This is the review's list. showPaymentResults removes paid entries from this same list, and
     * getBeneficiaryList returns it as it shrinks.
     */
    var beneficiaries: MutableList<ListClientBeneficiaryModel>? = null

    /** The chosen account's daily payment limit, a plain number. */
    var paymentLimit: String? = null
    var accountNumber: String? = null
    var selectedAccount: ListAccountDataModel? = null
    var paymentResults: List<MultipleBeneficiaryResponseModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountNumber = intent?.getStringExtra("SELECTED_ACCOUNT")

        // Back is named by the listener's ACTION_BACK constant, and Next by the plain number 1.
        binding.backBtn.setOnClickListener(MultipleBeneficiariesClickListener(this, MultipleBeneficiariesClickListener.ACTION_BACK))
        binding.nextBtn.setOnClickListener(MultipleBeneficiariesClickListener(this, 1))

        // Runs on an IO thread, so onCreate returns without waiting.
        CoroutineScope(Dispatchers.IO).launch {
            payMultipleBeneficiariesCoroutine(this@PayMultipleBeneficiariesActivity)
        }
    }

    override fun getBeneficiaryList(): List<ListClientBeneficiaryModel>? = beneficiaries

    override fun getSelectedAccountNumber(): String? = accountNumber

    override fun startPayment() = goToNextStep()

    fun showNextStep() = goToNextStep()

    /** Pays one beneficiary of the review; callback hears of it once paid. */
    override fun payBeneficiary(beneficiary: ListClientBeneficiaryModel, callback: BeneficiaryPaidListener) {
        addBeneficiaryPayment(AddClientBeneficiaryPaymentRequestModel(sessionModel, beneficiary.beneficiaryNumber,
            accountNumber, beneficiary.beneficiaryReference, beneficiary.ownStatementReference,
            beneficiary.amount?.toDouble(), false), callback)
    }

    /**
     * Takes any one-argument function as its callback, so both payBeneficiary's listener and null
     * fit. PaymentResponseCallback receives it together with the model.
     */
    fun addBeneficiaryPayment(model: AddClientBeneficiaryPaymentRequestModel, callback: Function1<Any?, Unit>?) {
        AppUtils.showProgress(this)
        AppUtils.retrofitProvider.getRetrofit().create(PaymentApi::class.java)
            .addClientBeneficiaryPayment(model).enqueue(PaymentResponseCallback(callback, this, model))
    }

    /** Pays all the beneficiaries of the review in one batch. */
    override fun payAllBeneficiaries(beneficiaries: List<ListClientBeneficiaryModel>) = payAll(beneficiaries, false)

    private fun payAll(beneficiaries: List<ListClientBeneficiaryModel>, acknowledged: Boolean) {
        // Every payment in the batch is drawn on the same accountNumber, and each amount is parsed
        // as in payBeneficiary.
        val payments = beneficiaries.map {
            AddClientBeneficiaryPaymentBatchPayment(it.beneficiaryNumber, accountNumber, it.beneficiaryReference,
                it.ownStatementReference, it.amount?.toDouble())
        }
        AppUtils.showProgress(this)
        // The acknowledged flag covers the whole batch: false on the first send, and true when the
        // duplicates are resent from the dialog.
        AppUtils.retrofitProvider.getRetrofit().create(PaymentApi::class.java)
            .addClientBeneficiaryPaymentBatch(AddClientBeneficiaryPaymentBatchRequestModel(sessionModel,
                payments.toMutableList(), acknowledged))
            .enqueue(BeneficiaryResponseCallback(this))
    }

    /**
     * Shows the batch's results on the results step. Still on the review, some payments were
     * answered as duplicates: the ones that went through leave the review, and the user is asked
     * whether to send the duplicates again, acknowledged.
     */
    fun showPaymentResults() {
        AppUtils.hideProgress(this)
        val current = supportFragmentManager.findFragmentById(R.id.container)
        // On the results step, the results fragment shows them itself and no dialog follows.
        if (current is BeneficiaryListFragment) {
            current.showResults()
            return
        }
        val results = paymentResults.orEmpty()
        // A beneficiary leaves the list when any result with its number has no error. For example,
        // with A, B and C paid and results A (no error), B (error "W") and C (another error), A is
        // removed while B and C stay.
        beneficiaries?.removeAll { b -> results.any { it.beneficiaryNumber == b.beneficiaryNumber && it.error == null } }
        (current as? BeneficiarySelectionFragment)?.binding?.recyclerView?.adapter?.notifyDataSetChanged()
        // Only beneficiaries with a "W" error are resent. In the example that is B alone; C stays
        // in the list but is not resent.
        val duplicates = beneficiaries.orEmpty().filter { b ->
            results.any { it.beneficiaryNumber == b.beneficiaryNumber && it.error?.errorType == "W" }
        }
        // Not cancelable, so the user has to pick acknowledge or cancel.
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.duplicate_message)
            .setCancelable(false)
            .setIcon(R.drawable.ic_finbond_logo_icon)
            .setPositiveButton(R.string.acknowledge_process) { dialog, _ ->
                dialog.dismiss()
                // Resends just the duplicates as a new batch marked acknowledged, and its answer
                // goes to a new BeneficiaryResponseCallback.
                payAll(duplicates, true)
            }
            .setNegativeButton(R.string.cancel, DialogClickListener(7))
            .show()
    }

    fun onBackClicked() = goToPreviousStep()

    /**
     * Steps 1 to 4 have their own fragments, and 5 and above show the results list, which
     * showPaymentResults checks for.
     */
    override fun createFragment(step: Int): Fragment = when (step) {
        1 -> AccountStepFragment()
        2 -> BeneficiaryStepTwoFragment()
        3 -> BeneficiaryStepThreeFragment()
        4 -> BeneficiarySelectionFragment()
        else -> BeneficiaryListFragment()
    }
}
