package za.co.zaldetec.finbond.feature_payment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import api.PaymentApi
import app.coroutines.AppUtils
import app.payment.BeneficiaryHost
import app.payment.BeneficiaryStepFragment
import app.payment.BeneficiaryStepOneFragment
import app.payment.BeneficiaryStepThreeFragment
import app.payment.PayBeneficiaryStepFourFragment
import app.payment.beneficiary.PayBeneficiaryCallback
import app.payment.beneficiary.PayBeneficiaryClickListener
import app.payment.beneficiary.SessionProvider
import app.payment.beneficiary.checkPayBeneficiary
import base.PaymentBaseActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.databinding.ActivityPayBeneficiaryBinding
import za.co.zaldetec.finbond.models.SessionModel
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel
import za.co.zaldetec.finbond.utilities.PreferencesHelper

/**
 * Pays one beneficiary in four steps: the account to pay from (and its limit), the beneficiary, the
 * references and amount, then the review that sends the payment.
 */
class PayBeneficiaryActivity : PaymentBaseActivity(), BeneficiaryHost, SessionProvider {

    var accountNumber: String? = null

    /** The chosen account's transaction limit, a plain number. */
    var limit: String? = null
    var selectedBeneficiary: ListClientBeneficiaryModel? = null
    var beneficiaryReference: String? = null
    var ownStatementReference: String? = null

    /** The amount to pay, unformatted. */
    var amount: String? = null

    var currentStep = 1

    lateinit var binding: ActivityPayBeneficiaryBinding

    private val preferences: PreferencesHelper by lazy {
        PreferencesHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPayBeneficiaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(this).load(R.drawable.finbond_head_shape_payments).into(binding.finBondHeadImageView)

        binding.backBtn.setOnClickListener(PayBeneficiaryClickListener(this, 0))
        binding.nextBtn.setOnClickListener(PayBeneficiaryClickListener(this, 1))

        // A recreated activity keeps the fragments the system restores.
        markStep(savedInstanceState?.getInt("CURRENT_STEP", 1) ?: 1)
        if (savedInstanceState == null) showFragment(createFragment(currentStep))

        CoroutineScope(Dispatchers.IO).launch {
            checkPayBeneficiary(this@PayBeneficiaryActivity)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("CURRENT_STEP", currentStep)
    }

    override fun session(): SessionModel = SessionModel(preferences.sessionID,
        preferences.deviceIdentifier,
        preferences.userIDNumber,
        preferences.userClientNumber,
        preferences.userCellNumber)

    override val sessionModel: SessionModel?
        get() = session()

    override fun goToNextStep() = proceed()

    override fun proceed() {
        markStep(currentStep + 1)
        showFragment(createFragment(currentStep))
    }

    fun goToStepThree() {
        markStep(3)
        showFragment(createFragment(currentStep))
    }

    /** The limit of the chosen account has arrived: it is kept and shown on step one. */
    fun beneficiaryAddedSuccessfully(limits: ListAccountLimitDataModel?) {
        AppUtils.hideProgress(this)
        limit = limits?.accountLimit?.firstOrNull()?.transactionLimitAmount
        val stepOne = supportFragmentManager.findFragmentById(R.id.containerSingleBeneficiary) as? BeneficiaryStepOneFragment
        stepOne?.binding?.helperText?.text = limit?.let { AppUtils.formatCurrency(it) }
    }

    fun addBeneficiaryPayment(model: AddClientBeneficiaryPaymentRequestModel) = submitPayment(model)

    /** Sends the payment; sent again acknowledged when the bank warns of a duplicate. */
    fun submitPayment(model: AddClientBeneficiaryPaymentRequestModel) {
        AppUtils.showProgress(this)
        AppUtils.retrofitProvider.getRetrofit().create(PaymentApi::class.java)
            .addClientBeneficiaryPayment(model).enqueue(PayBeneficiaryCallback(this, model))
    }

    fun getRootMainContainer(): View = binding.root

    /** Back: the previous step, or out of the flow from step one. */
    fun onButtonClick() {
        if (currentStep > 1) {
            markStep(currentStep - 1)
            showFragment(createFragment(currentStep))
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onButtonClick()
    }

    fun showFragment(newFragment: Fragment) {
        val tag = newFragment::class.java.name
        val fm = supportFragmentManager
        // Going back pops to the step's fragment still on the back stack.
        if (!fm.popBackStackImmediate(tag, 0) && fm.findFragmentByTag(tag) == null) {
            fm.beginTransaction().add(R.id.containerSingleBeneficiary, newFragment, tag).addToBackStack(tag).commit()
        }
    }

    /** The last step's button reads "complete payment" in green. */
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
        1 -> BeneficiaryStepOneFragment()
        2 -> BeneficiaryStepFragment()
        3 -> BeneficiaryStepThreeFragment()
        else -> PayBeneficiaryStepFourFragment()
    }
}
