/*
 * Holds what both steps share (accounts, names, limit and amount) together with the step number.
 * The Next and Back buttons go through OwnAccountTransferClickListener, and the system back key
 * goes through goToPreviousStep. Steps are fragments stacked in containerAccountTransfer, one per
 * class.
 */
package za.co.zaldetec.finbond.feature_payment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding.ActivityOwnAccountTransferBinding
import app.payment.beneficiary.OwnAccountTransferCheckLambda
import app.payment.beneficiary.OwnAccountTransferClickListener
import app.payment.beneficiary.SessionProvider
import base.PaymentBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import transfer.ui.AccountTransferHost
import transfer.ui.OwnAccountTransferFragment
import transfer.ui.OwnAccountTransferVerificationFragment
import za.co.zaldetec.finbond.R

/**
 * Transfer between two of the client's own accounts in two steps: the accounts and the amount
 * (OwnAccountTransferFragment), then the review that sends it (OwnAccountTransferVerificationFragment).
 * The steps keep what they choose here.
 */
class OwnAccountTransfer : PaymentBaseActivity(), SessionProvider, AccountTransferHost {

    /** The From account's number; the spinner preselects it and the review sends it. */
    var fromNumber: String? = null
    /**
     * fromAccount reads and writes fromNumber itself, so both names always agree.
     */
    var fromAccount: String?
        get() = fromNumber
        set(value) { fromNumber = value }

    /** The To account's number, under the same two names. */
    var toNumber: String? = null
    var toAccount: String?
        get() = toNumber
        set(value) { toNumber = value }

    /** Name of the From account, shown on the review. */
    var cardName: String? = null

    /** Plain numbers ("5000.00"): the From account's transaction limit and the amount to move. */
    var transferLimit: String? = null
    var transferAmount: String? = null

    var currentStep = 1

    lateinit var binding: ActivityOwnAccountTransferBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOwnAccountTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The second argument picks the action: 0 on Next and 1 on Back here, the reverse of the
        // numbers PayBeneficiaryActivity gives its own listener.
        binding.nextBtn.setOnClickListener(OwnAccountTransferClickListener(this, 0))
        binding.backBtn.setOnClickListener(OwnAccountTransferClickListener(this, 1))

        // The account the caller had open, if any, is the From account
        fromNumber = intent?.extras?.getString("SELECTED_ACCOUNT", null)

        // On a first start, step one is shown. After recreation, the fragment manager restores the
        // shown steps itself, so only the step number is read back.
        if (savedInstanceState == null) showFragment(createFragment(currentStep))
        else currentStep = savedInstanceState.getInt("CURRENT_STEP", 1)

        // The check runs on an IO thread after the first step has already been requested.
        CoroutineScope(Dispatchers.IO).launch {
            OwnAccountTransferCheckLambda(this@OwnAccountTransfer).check()
        }
    }

    override fun goToNextStep() {
        // createFragment maps every step above 1 to the review, so step 2 is the last distinct
        // screen.
        currentStep++
        showFragment(createFragment(currentStep))
    }

    /** Back from the review returns to the accounts step; back from that step closes the screen. */
    fun goToPreviousStep() {
        // For example, currentStep 2 becomes 1 and step one's fragment is brought back from the
        // back stack; at 1, the activity finishes.
        if (currentStep > 1) {
            currentStep--
            showFragment(createFragment(currentStep))
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so the default back handling never pops the fragments without
        // updating currentStep.
        goToPreviousStep()
    }

    /** A step already on the back stack is shown again as it was left; a new one is added. */
    private fun showFragment(newFragment: Fragment) {
        // The class name is the tag, so each step appears only once on the stack.
        val tag = newFragment::class.java.name
        val fm = supportFragmentManager
        // popBackStackImmediate with flags 0 pops every entry above the tagged one and returns
        // true if it popped any, so going back from the review pops it and leaves step one
        // showing. Going forward, nothing pops and no fragment has the tag, so the new one is
        // added. A step already on top is left as it is.
        if (!fm.popBackStackImmediate(tag, 0) && fm.findFragmentByTag(tag) == null) {
            fm.beginTransaction()
                .add(R.id.containerAccountTransfer, newFragment, tag)
                .addToBackStack(tag)
                .commit()
        }
    }

    private fun createFragment(step: Int): Fragment =
        if (step == 1) OwnAccountTransferFragment() else OwnAccountTransferVerificationFragment()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that recreation resumes at the same step; 1 is the fallback when the value is
        // absent.
        outState.putInt("CURRENT_STEP", currentStep)
    }
}
