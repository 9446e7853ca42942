package za.co.zaldetec.finbond.feature_payment

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import api.PaymentApi
import app.coroutines.AppUtils
import app.payment.DialogClickListener
import app.payment.beneficiary.BeneficiaryResponseCallback
import app.payment.beneficiary.MultipleBeneficiariesClickListener
import app.payment.beneficiary.PaymentResponseCallback
import app.payment.beneficiary.SessionProvider
import app.payment.beneficiary.payMultipleBeneficiariesCoroutine
import app.payment.beneficiary2.AccountStepFragment
import app.payment.beneficiary2.BeneficiaryListFragment
import app.payment.beneficiary2.BeneficiaryPickListener
import app.payment.beneficiary2.BeneficiarySelectionFragment
import app.payment.beneficiary2.BeneficiaryStepThreeFragment
import app.payment.beneficiary2.BeneficiaryStepTwoFragment
import app.payment.beneficiary2.PayMultipleHost
import base.PaymentBaseActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.databinding.ActivityPayMultipleBeneficiariesBinding
import za.co.zaldetec.finbond.models.SessionModel
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentBatchPayment
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentBatchRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel
import za.co.zaldetec.finbond.models.request_and_responses.MultipleBeneficiaryResponseModel
import za.co.zaldetec.finbond.utilities.PreferencesHelper

/**
 * Pays several beneficiaries in five steps: the account (and its limit), the beneficiaries, an
 * amount and references for each, the review (pay one, or all in one batch), then the results.
 */
class PayMultipleBeneficiariesActivity : PaymentBaseActivity(), PayMultipleHost, SessionProvider {

    var beneficiaries: MutableList<ListClientBeneficiaryModel>? = null

    /** The chosen account's daily payment limit, a plain number. */
    var paymentLimit: String? = null
    var accountNumber: String? = null
    var selectedAccount: ListAccountDataModel? = null
    var paymentResults: List<MultipleBeneficiaryResponseModel>? = null

    var currentStep = 1

    lateinit var binding: ActivityPayMultipleBeneficiariesBinding

    private val preferences: PreferencesHelper by lazy {
        PreferencesHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPayMultipleBeneficiariesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(this).load(R.drawable.finbond_head_shape_payments).into(binding.finBondHeadImageView)

        binding.backBtn.setOnClickListener(MultipleBeneficiariesClickListener(this, MultipleBeneficiariesClickListener.ACTION_AMOUNT))
        binding.nextBtn.setOnClickListener(MultipleBeneficiariesClickListener(this, 1))

        markStep(savedInstanceState?.getInt("CURRENT_STEP", 1) ?: 1)
        if (savedInstanceState == null) showFragment(createFragment(currentStep))

        CoroutineScope(Dispatchers.IO).launch {
            payMultipleBeneficiariesCoroutine(this@PayMultipleBeneficiariesActivity)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("CURRENT_STEP", currentStep)
    }

    override val sessionModel: SessionModel?
        get() = SessionModel(preferences.sessionID,
            preferences.deviceIdentifier,
            preferences.userIDNumber,
            preferences.userClientNumber,
            preferences.userCellNumber)

    override fun getBeneficiaryList(): List<ListClientBeneficiaryModel>? = beneficiaries

    override fun getSelectedAccountNumber(): String? = accountNumber

    override fun startPayment() = showNextStep()

    override fun goToNextStep() = showNextStep()

    fun showNextStep() = goToStep(currentStep + 1)

    fun goToStep(step: Int) {
        markStep(step)
        showFragment(createFragment(step))
    }

    /** Pays one beneficiary of the review; callback hears of it once paid. */
    override fun setSelectBeneficiary(beneficiary: ListClientBeneficiaryModel, callback: BeneficiaryPickListener) {
        addBeneficiaryPayment(AddClientBeneficiaryPaymentRequestModel(sessionModel, beneficiary.beneficiaryNumber,
            accountNumber, beneficiary.beneficiaryReference, beneficiary.ownStatementReference,
            beneficiary.amount?.toDouble(), false), callback)
    }

    fun addBeneficiaryPayment(model: AddClientBeneficiaryPaymentRequestModel, callback: Function1<Any?, Unit>?) {
        AppUtils.showProgress(this)
        AppUtils.retrofitProvider.getRetrofit().create(PaymentApi::class.java)
            .addClientBeneficiaryPayment(model).enqueue(PaymentResponseCallback(callback, this, model))
    }

    /** Pays all the beneficiaries of the review in one batch. */
    override fun initBeneficiaries(beneficiaries: List<ListClientBeneficiaryModel>) = payAll(beneficiaries, false)

    private fun payAll(beneficiaries: List<ListClientBeneficiaryModel>, acknowledged: Boolean) {
        val payments = beneficiaries.map {
            AddClientBeneficiaryPaymentBatchPayment(it.beneficiaryNumber, accountNumber, it.beneficiaryReference,
                it.ownStatementReference, it.amount?.toDouble())
        }
        AppUtils.showProgress(this)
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
        if (current is BeneficiaryListFragment) {
            current.showResults()
            return
        }
        val results = paymentResults.orEmpty()
        beneficiaries?.removeAll { b -> results.any { it.beneficiaryNumber == b.beneficiaryNumber && it.error == null } }
        (current as? BeneficiarySelectionFragment)?.binding?.recyclerView?.adapter?.notifyDataSetChanged()
        val duplicates = beneficiaries.orEmpty().filter { b ->
            results.any { it.beneficiaryNumber == b.beneficiaryNumber && it.error?.errorType == "W" }
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.duplicate_message)
            .setCancelable(false)
            .setIcon(R.drawable.ic_finbond_logo_icon)
            .setPositiveButton(R.string.acknowledge_process) { dialog, _ ->
                dialog.dismiss()
                payAll(duplicates, true)
            }
            .setNegativeButton(R.string.cancel, DialogClickListener(7))
            .show()
    }

    /** Back: the previous step, or out of the flow from step one. */
    fun onAmountActionClicked() {
        if (currentStep > 1) goToStep(currentStep - 1) else finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onAmountActionClicked()
    }

    fun showFragment(newFragment: Fragment) {
        val tag = newFragment::class.java.name
        val fm = supportFragmentManager
        if (!fm.popBackStackImmediate(tag, 0) && fm.findFragmentByTag(tag) == null) {
            fm.beginTransaction().add(R.id.container, newFragment, tag).addToBackStack(tag).commit()
        }
    }

    /** The review's button reads "complete payment" in green. */
    fun markStep(step: Int) {
        currentStep = step
        if (step == 4) {
            binding.nextBtn.setTextColor(ContextCompat.getColor(this, R.color.colorGreen))
            binding.nextBtn.text = resources.getString(R.string.complete_payment)
        } else {
            binding.nextBtn.setTextColor(ContextCompat.getColor(this, R.color.colorSubtleWhite))
            binding.nextBtn.text = resources.getString(R.string.next)
        }
    }

    fun createFragment(step: Int): Fragment = when (step) {
        1 -> AccountStepFragment()
        2 -> BeneficiaryStepTwoFragment()
        3 -> BeneficiaryStepThreeFragment()
        4 -> BeneficiarySelectionFragment()
        else -> BeneficiaryListFragment()
    }
}
