/*
 * The screen gives its cancel and change buttons the same PinChangeClickListener class, told apart
 * only by the numbers 0 and 1. setControlsEnabled lets the sending side lock the form while a
 * change is in flight.
 */
package za.co.zaldetec.finbond.feature_profile

import android.os.Bundle
import app.binding.ActivityChangeMobilePinBinding
import app.profile.PinChangeClickListener
import base.PaymentBaseActivity
import za.co.zaldetec.finbond.utilities.PreferencesHelper

/**
 * Changes the mobile PIN with the card PIN (v1/Auth/ChangeMobilePin). Opened from the splash's PIN
 * link, before login, and from the settings menu; the stored device and identity go with the request.
 */
class ChangeMobilePinActivity : PaymentBaseActivity() {

    lateinit var binding: ActivityChangeMobilePinBinding

    /**
     * Without `by`, this property holds the Lazy itself. Callers read preferencesHelper.value, and
     * the helper is built on that first read, not while the activity is being constructed.
     */
    val preferencesHelper = lazy { PreferencesHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeMobilePinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cancelBtn.setOnClickListener(PinChangeClickListener(this, 0))
        binding.changePinBtn.setOnClickListener(PinChangeClickListener(this, 1))
    }

    /** The two PIN fields and both buttons are disabled while a change is being sent. */
    fun setControlsEnabled(enabled: Boolean) {
        binding.content.amountInput.isEnabled = enabled
        binding.content.noteInput.isEnabled = enabled
        binding.cancelBtn.isEnabled = enabled
        binding.changePinBtn.isEnabled = enabled
    }
}
