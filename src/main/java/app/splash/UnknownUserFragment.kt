/*
 * Lets the user enter two digit-only PINs, card and mobile, then registers and activates the
 * device with them. The host activity must implement SplashListener. onAttach and onViewCreated
 * set the listener and PreferencesHelper, onDetach and onDestroyView clear them, and onResume
 * applies this step's splash modes through onStepShown. onPageAction validates both fields and
 * checks the network. It then builds the request from stored preference values and Build fields
 * and enqueues it with ActivateMobileDeviceResponseCallback.
 */
package app.splash

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import api.AuthApi
import app.binding.UnknownUserBinding
import app.coroutines.AppUtils
import app.fragments.pager.SplashListener
import app.fragments.pager.SplashStepListener
import app.payment.DialogClickListener
import com.bumptech.glide.Glide
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.RegisterAndActivateMobileDeviceRequest
import za.co.zaldetec.finbond.utilities.PreferencesHelper

class UnknownUserFragment : Fragment(), SplashStepListener {

    /**
     * Set in onAttach or onViewCreated and nulled in onDetach and onDestroyView, so every use goes
     * through a null-safe call.
     */
    var listener: SplashListener? = null
    /**
     * Holds the inflated views from onCreateView until onDestroyView; it is read with !!, so it
     * must be non-null whenever onPageAction runs.
     */
    var binding: UnknownUserBinding? = null
    var preferencesHelper: PreferencesHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, since the fragment manager adds the root
        // view itself.
        return UnknownUserBinding
            .inflate(inflater, container, false)
            .apply { binding = this }
            .root
    }

    /**
     * Safe to refer to all views now.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made again while the fragment stays attached gets no onAttach.
        listener = listener ?: activity as? SplashListener
        preferencesHelper = preferencesHelper ?: PreferencesHelper(view.context)
        Glide.with(view.context).load(R.drawable.splash_img_2).into(binding!!.image)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SplashListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement SplashActivityListener")
        }

        preferencesHelper = PreferencesHelper(context)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies this step's listener settings on every resume, not only the first time the
        // view appears.
        this.onStepShown()
    }

    override fun onStepShown() {
        listener?.prepareStep()
        listener?.setFromPassword(true)
        listener?.setPinCodeMode(false)
        listener?.setBiometricsEnabled(true)
    }

    override fun onPageAction() {
        // Progress is shown first, and every path below that does not enqueue the request hides it
        // again.
        listener?.showProgress()

        binding!!.pinCardTextInputLayout.error = null // Reset errors
        binding!!.pinMobileTextInputLayout.error = null // Reset errors

        // This starts false only when the card field is empty, because TextUtils.isDigitsOnly
        // returns true for an empty string; the checks below can still clear it.
        var allEntriesPassMinimumRequirements = binding!!.pinCardEditText.text.isNullOrEmpty().not() ||
            !TextUtils.isDigitsOnly(binding!!.pinCardEditText.text.toString())

        // Empty text is always blank, so this branch catches only null or empty input;
        // whitespace-only input such as "  " falls through to the digit check and gets "Digits
        // only".
        if (binding!!.pinCardEditText.text.isNullOrEmpty() && binding!!.pinCardEditText.text.isNullOrBlank()) {
            binding!!.pinCardTextInputLayout.error = "Required"
            allEntriesPassMinimumRequirements = false
        } else if (!TextUtils.isDigitsOnly(binding!!.pinCardEditText.text.toString())) {
            binding!!.pinCardTextInputLayout.error = "Digits only"
            allEntriesPassMinimumRequirements = false
        }

        // Same rules as the card field; each field sets its own error, so both errors can show at
        // once.
        if (binding!!.pinMobileEditText.text.isNullOrEmpty() && binding!!.pinMobileEditText.text.isNullOrBlank()) {
            binding!!.pinMobileTextInputLayout.error = "Required"
            allEntriesPassMinimumRequirements = false
        } else if (!TextUtils.isDigitsOnly(binding!!.pinMobileEditText.text.toString())) {
            binding!!.pinMobileTextInputLayout.error = "Digits only"
            allEntriesPassMinimumRequirements = false
        }

        if (allEntriesPassMinimumRequirements) {
            // A missing or non-AppCompat activity counts as no network and leads to the
            // no-connectivity dialog.
            if ((activity as? AppCompatActivity)?.let { AppUtils.isNetworkAvailable(it) } == true) {

                // Stored values are null if preferencesHelper was cleared by onDetach or
                // onDestroyView and no view has been made since.
                val register = RegisterAndActivateMobileDeviceRequest(
                    preferencesHelper?.deviceIdentifier,
                    preferencesHelper?.userIDNumber,
                    preferencesHelper?.userClientNumber,
                    preferencesHelper?.userCellNumber,
                    android.os.Build.MODEL,
                    preferencesHelper?.installationDate,
                    android.os.Build.PRODUCT,
                    android.os.Build.MANUFACTURER,
                    binding!!.pinCardEditText.text.toString(),
                    binding!!.pinMobileEditText.text.toString()
                )

                // enqueue returns at once, so progress is still showing when onPageAction returns.
                AppUtils.retrofitProvider.getRetrofit()
                    .create(AuthApi::class.java)
                    .registerAndActivateMobileDevice(register)
                    .enqueue(ActivateMobileDeviceResponseCallback(this))

            } else {
                listener?.hideProgress()
                context?.let {
                    AlertDialog.Builder(it).apply {
                        setTitle(R.string.no_connectivity)
                        setMessage(R.string.no_connectivity_message)
                        setCancelable(false)
                        setPositiveButton(R.string.okay, DialogClickListener(22))
                    }.show()
                }
            }
        } else {
            listener?.hideProgress()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Both teardown callbacks drop the listener and helper; onViewCreated restores them if a
        // new view is made while the fragment is still attached.
        listener = null
        preferencesHelper = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
        preferencesHelper = null
        // binding!! throws after this point if a late call reaches onPageAction.
        binding = null
    }

    companion object {
        const val NO_FLAG = 0
    }
}
