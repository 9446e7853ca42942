/*
 * Runs a four-step once-off payment flow inside one activity. currentStep picks the fragment that
 * createFragment builds, showFragment places it in containerPayment and the fragment back stack,
 * and setCurrentStep restyles the next button. The back and next buttons, the system back press
 * and saved state all move between steps through these methods. The nullable String fields are
 * mutable payment details open to other classes. submitPayment sends an
 * AddOnceOffPaymentRequestModel through Retrofit, and OnceOffPaymentCallback handles the reply.
 */
package za.co.zaldetec.finbond.feature_payment

import android.os.Bundle
import android.os.PersistableBundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import api.PaymentApi
import base.PaymentBaseActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.payment.beneficiary.OnceOffPaymentCallback
import app.payment.beneficiary.OnceOffPaymentClickListener
import app.payment.beneficiary.OnceOffPaymentCheckLambda
import app.payment.beneficiary.SessionProvider
import app.branch.ui.OnceOffPaymentStepFourFragment
import app.branch.ui.OnceOffPaymentStepOneFragment
import app.branch.ui.OnceOffPaymentStepTwoFragment
import app.branch.ui.PaymentNoticeFragment
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.databinding.ActivityOnceOffPaymentBinding
import za.co.zaldetec.finbond.models.SessionModel
import za.co.zaldetec.finbond.models.request_and_responses.AddOnceOffPaymentRequestModel
import za.co.zaldetec.finbond.utilities.PreferencesHelper

class OnceOffPaymentActivity : PaymentBaseActivity(), SessionProvider {

    /**
     * A new SessionModel is built from the current preference values on every read, so values
     * saved later appear on the next access.
     */
    override val sessionModel: SessionModel
        get() = SessionModel(preferences.sessionID,
            preferences.deviceIdentifier,
            preferences.userIDNumber,
            preferences.userClientNumber,
            preferences.userCellNumber)

    var amount: String? = null

    var noticeMethod: String? = null
    var beneficiaryReference: String? = null
    var payFromAccountName: String? = null
    var accountType: String? = null
    var bankBranch: String? = null
    var recipientBank: String? = null
    var noticeEmail: String? = null
    var noticeFax: String? = null

    var payFromAccountNumber: String? = null
    var bankCode: String? = null

    var payFromProductName: String? = null
    var beneficiaryAccountNumber: String? = null
    var noticeRequired: String? = null
    var beneficiaryName: String? = null

    var selectedAccount: String? = null
    var noticeCell: String? = null
    var ownStatementReference: String? = null
    var noticeFaxCode: String? = null

    /**
     * Steps count from 1, and createFragment knows only steps 1 to 4. Only this class can assign
     * the property, but setCurrentStep is public.
     */
    var currentStep = 1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before setCurrentStep runs below, because setCurrentStep
        // writes to binding.nextBtn and the lateinit property throws while unset.
        binding = ActivityOnceOffPaymentBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        val builder = Glide.with(this).load(R.drawable.finbond_head_shape_payments)
        builder.into(binding.finBondHeadImageView)

        binding.backBtn.setOnClickListener(OnceOffPaymentClickListener(this, 0))

        binding.nextBtn.setOnClickListener(OnceOffPaymentClickListener(this, 1))

        // A fresh start begins at step 1. After recreation, the step stored by onSaveInstanceState
        // is used instead.
        savedInstanceState?.let { setCurrentStep(savedInstanceState.getInt("CURRENT_STEP")) } ?: setCurrentStep(
            1
        )

        val sel = intent?.extras
        // Selected account passed in by the caller, if any
        selectedAccount = sel?.getString("SELECTED_ACCOUNT", null)

        // Open the fragment for the current step
        showFragment(createFragment(currentStep))

        // Background work of the payment flow, started once the screen is set up
        CoroutineScope(Dispatchers.IO).launch {
            OnceOffPaymentCheckLambda(this@OnceOffPaymentActivity).check()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Example: from step 3 the step becomes 2 and the step-two fragment is shown, while from
        // step 1 the activity finishes.
        if(currentStep == 1) finish() else goToPreviousStep()
    }


    override fun goToNextStep() {
        // No upper bound is checked, so going past step 4 makes createFragment return a plain
        // Fragment.
        setCurrentStep(currentStep + 1)
        showFragment(createFragment(currentStep))
    }

    fun showFragment(newFragment: Fragment) {
        // The class name serves as both the tag and the back stack entry name, so each step's
        // fragment class marks one entry.
        val tag = newFragment::class.java.name
        val fm = supportFragmentManager

        // popBackStackImmediate with flag 0 pops every entry above the named one and returns true
        // if any were popped. In that case newFragment is dropped and the earlier instance is
        // reused. Example: going from step 3 back to step 2 pops the notice fragment and shows the
        // existing step-two fragment. newFragment is added only when nothing was popped and no
        // fragment has that tag.
        if (!fm.popBackStackImmediate(tag, 0) && fm.findFragmentByTag(tag) == null) { // Check for a fragment with this tag already in the backstack
            fm.commit {
                add(R.id.containerPayment, newFragment, tag)
                addToBackStack(tag)
            }
        }
    }

    fun goToPreviousStep(){
        if (currentStep > 1) {
            setCurrentStep(currentStep - 1)
            showFragment(createFragment(currentStep))
        } else {
            // At step 1 this reaches onBackPressed, which finishes the activity.
            onBackPressed()
        }
    }


    fun setCurrentStep(step: Int) {
        this.currentStep = step
        // Step 4 is the last step and gets green text and the complete payment label. The icon
        // keeps whatever drawable the earlier steps set.
        if(step == 4){
            binding.nextBtn.setTextColor(ContextCompat.getColor(this, R.color.colorGreen))
            binding.nextBtn.iconTint = ContextCompat.getColorStateList(this, R.color.colorGreen)
            binding.nextBtn.text = resources.getString(R.string.complete_payment)

        } else {
            binding.nextBtn.setTextColor(ContextCompat.getColor(this, R.color.colorSubtleWhite))
            binding.nextBtn.icon = ContextCompat.getDrawable(this, R.drawable.ic_finbond_chevron_next_white)
            binding.nextBtn.iconTint = ContextCompat.getColorStateList(this, R.color.colorSubtleWhite)
            binding.nextBtn.text = resources.getString(R.string.next)
        }

    }

    fun createFragment(step: Int) : Fragment{
        return when (step) {
            1 -> {
                OnceOffPaymentStepOneFragment()
            }
            2 -> {
                OnceOffPaymentStepTwoFragment()
            }
            3 -> {
                // Steps 3 and 4 get an empty arguments bundle, so their fragments see non-null
                // arguments.
                PaymentNoticeFragment().apply { arguments = Bundle() }
            }
            4 -> {
                OnceOffPaymentStepFourFragment().apply { arguments = Bundle() }
            }
            else -> {
                Fragment()
            }
        }
    }

    fun submitPayment(request: AddOnceOffPaymentRequestModel){
        // Submit and display the result
        AppUtils.showProgress(this)
        val retro = AppUtils.retrofitProvider

        val api = retro.getRetrofit().create(PaymentApi::class.java)

        val gson = Gson()

        gson.toJson(request)

        val call = api.addClientOnceOffPayment(request)
        // enqueue sends the request asynchronously, and OnceOffPaymentCallback receives this
        // activity and the original request to handle the reply.
        call.enqueue(OnceOffPaymentCallback(this, request))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("CURRENT_STEP", currentStep)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // This runs after onCreate when saved state exists, so the step is applied again. The
        // default is 1 when the key is absent.
        setCurrentStep(savedInstanceState.getInt("CURRENT_STEP",1))
    }

    /**
     * The helper is created on first access, after the activity exists, and then reused by every
     * sessionModel read.
     */
    private val preferences: PreferencesHelper by lazy {
        PreferencesHelper(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // --- Variables ---------------------------------------------------------

    lateinit var binding: ActivityOnceOffPaymentBinding



}
