/*
 * Base of the beneficiary payment activities, showing one step fragment at a time in container.
 * Subclasses supply the layout, the container and createFragment. Every move goes through
 * markStep, which sets currentStep and the Next button, and then through showFragment. The step
 * number survives recreation through the saved state.
 */
package app.payment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.payment.beneficiary.SessionProvider
import base.PaymentBaseActivity
import com.bumptech.glide.Glide
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.databinding.ActivityPayBeneficiaryBinding
import za.co.zaldetec.finbond.models.SessionModel
import za.co.zaldetec.finbond.utilities.PreferencesHelper

/**
 * A beneficiary payment (PayBeneficiaryActivity, PayMultipleBeneficiariesActivity): its steps shown
 * one at a time in the container of the layout, between the header and the Back and Next buttons.
 */
abstract class PaymentStepsActivity(private val layout: Int, private val container: Int) : PaymentBaseActivity(), SessionProvider {

    var currentStep = 1

    /**
     * Assigned first in onCreate, since markStep already reads binding.nextBtn.
     */
    lateinit var binding: ActivityPayBeneficiaryBinding

    private val preferences: PreferencesHelper by lazy {
        PreferencesHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPayBeneficiaryBinding.inflate(layoutInflater, layout)
        setContentView(binding.root)
        Glide.with(this).load(R.drawable.finbond_head_shape_payments).into(binding.finBondHeadImageView)

        // A recreated activity keeps the fragments the system restores.
        markStep(savedInstanceState?.getInt("CURRENT_STEP", 1) ?: 1)
        // Only a fresh start adds the first step; a recreated activity has its fragments back
        // already.
        if (savedInstanceState == null) showFragment(createFragment(currentStep))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("CURRENT_STEP", currentStep)
    }

    /**
     * Builds a new SessionModel from the stored preferences on each read.
     */
    override val sessionModel: SessionModel
        get() = SessionModel(preferences.sessionID,
            preferences.deviceIdentifier,
            preferences.userIDNumber,
            preferences.userClientNumber,
            preferences.userCellNumber)

    abstract fun createFragment(step: Int): Fragment

    override fun goToNextStep() = goToStep(currentStep + 1)

    fun goToStep(step: Int) {
        markStep(step)
        showFragment(createFragment(step))
    }

    /** Back: the previous step, or out of the flow from step one. */
    fun goToPreviousStep() {
        // From step 3, Back shows step 2; from step 1 it finishes the activity.
        if (currentStep > 1) goToStep(currentStep - 1) else finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        goToPreviousStep()
    }

    private fun showFragment(newFragment: Fragment) {
        // The class name is the tag, so each step class has at most one back stack entry.
        val tag = newFragment::class.java.name
        val fm = supportFragmentManager
        // Going back pops to the step's fragment still on the back stack.
        if (!fm.popBackStackImmediate(tag, 0) && fm.findFragmentByTag(tag) == null) {
            fm.beginTransaction().add(container, newFragment, tag).addToBackStack(tag).commit()
        }
    }

    /** The fourth step (the review) has its button read "complete payment" in green. */
    private fun markStep(step: Int) {
        currentStep = step
        if (step == 4) {
            binding.nextBtn.setTextColor(ContextCompat.getColor(this, R.color.colorGreen))
            binding.nextBtn.text = resources.getString(R.string.complete_payment)
        } else {
            binding.nextBtn.setTextColor(ContextCompat.getColor(this, R.color.colorSubtleWhite))
            binding.nextBtn.text = resources.getString(R.string.next)
        }
    }
}
