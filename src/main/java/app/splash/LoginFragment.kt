/*
 * A login step of the splash flow. It binds its inflated layout into a SummaryCardBinding,
 * prefills the client number from stored preferences, and on the page action checks both fields
 * before sending a mobile-PIN verification request. The host, reached through listener and cast to
 * SplashActivity, supplies the loading indicator and the step controls that onStepShown sets on
 * every resume. The network result goes to VerifyMobilePinCallback, which is given this fragment.
 * listener and preferencesHelper are set in onAttach, cleared in onDestroyView and onDetach, and
 * restored in onViewCreated when a new view is made.
 */
package app.splash

import accountdetails.ActionClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import api.AuthApi
import app.binding.SummaryCardBinding
import app.coroutines.AppUtils
import app.fragments.pager.SplashListener
import app.fragments.pager.SplashStepListener
import app.payment.DialogClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.bumptech.glide.Glide
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_splash.SplashActivity
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobilePinRequest
import za.co.zaldetec.finbond.utilities.PreferencesHelper

/**
 * A simple [Fragment] subclass.
 */
class LoginFragment : Fragment(), SplashStepListener {

    var listener: SplashListener? = null
    /**
     * Supplies the stored client number used for prefill, and the device identifier, ID number and
     * cell number put into the verify request.
     */
    var preferencesHelper: PreferencesHelper? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated and
     * onPageAction depend on that window.
     */
    var binding: SummaryCardBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An unsuitable host fails here at attach rather than at the first cast to SplashActivity.
        if (context is SplashListener) {
            listener = context
        } else {
            throw RuntimeException("${context} must implement SplashActivityListener")
        }
        preferencesHelper = PreferencesHelper(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_login_alternate, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.backGroundImageView
        // run with return@run works as a block that can be left early. Each failed lookup jumps to
        // the throw below, with id still holding the missing view's id. If every lookup succeeds,
        // the method returns from inside the block.
        run {
            val backGroundImageView = AppUtils.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.body_text
            val bodyText = AppUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.bottomLayout
            // bottomLayout is only checked for presence; the binding does not receive it.
            AppUtils.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = R.id.clientNumEditText
            val clientNumEditText = AppUtils.findChildViewById(id, view) as TextInputEditText? ?: return@run
            id = R.id.clientNumTextInputLayout
            val clientNumTextInputLayout = AppUtils.findChildViewById(id, view) as TextInputLayout? ?: return@run
            id = R.id.createAccountTextView
            val createAccountTextView = AppUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.guideline
            val guideline = AppUtils.findChildViewById(id, view) as Guideline? ?: return@run
            id = R.id.heading_text
            val headingText = AppUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.pinEditText
            val pinEditText = AppUtils.findChildViewById(id, view) as TextInputEditText? ?: return@run
            id = R.id.pinTextInputLayout
            val pinTextInputLayout = AppUtils.findChildViewById(id, view) as TextInputLayout? ?: return@run
            id = R.id.textView1
            val textView1 = AppUtils.findChildViewById(id, view) as TextView? ?: return@run
            // The cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException.
            val root = view as ConstraintLayout
            binding = SummaryCardBinding(
                root, backGroundImageView, bodyText, clientNumEditText, clientNumTextInputLayout,
                createAccountTextView, guideline, headingText, pinEditText, pinTextInputLayout, textView1
            )
            return root
        }
        // For example, if pinEditText is absent, id equals R.id.pinEditText when the block exits,
        // and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
        preferencesHelper = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        preferencesHelper = null
    }

    override fun onResume() {
        super.onResume()
        onStepShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made again while the fragment stays attached gets no onAttach.
        listener = listener ?: activity as? SplashListener
        preferencesHelper = preferencesHelper ?: PreferencesHelper(view.context)

        Glide.with(view.context).load(R.drawable.splash_img_2).into(binding!!.icon)

        // When a client number is stored, it is written into the subtitle field and inputLayout is
        // hidden. onPageAction still reads the number back from that field.
        preferencesHelper?.getUserClientNumber()?.let {
            (binding!!.subtitle as TextInputEditText).setText(it)
            (binding!!.inputLayout as TextInputLayout).visibility = View.GONE
        }

        binding!!.label.setOnClickListener(ActionClickListener(4, this))
    }

    override fun onStepShown() {
        (listener as SplashActivity?)?.resetStepViews()
        (listener as SplashActivity?)?.setLoginVisible(false)
        (listener as SplashActivity?)?.setRegisterVisible(false)
        (listener as SplashActivity?)?.setFooterVisible(true)
    }

    /**
     * Both errors are cleared first so a field fixed since the last attempt loses its old message.
     * Both fields are then checked separately, so every empty one is flagged in the same pass.
     */
    override fun onPageAction() {
        (listener as SplashActivity?)?.showLoading()
        (binding!!.inputLayout as TextInputLayout).error = null
        (binding!!.secondaryLayout as TextInputLayout).error = null

        val clientNumber = (binding!!.subtitle as TextInputEditText).text
        val mobilePin = (binding!!.secondaryText as TextInputEditText).text
        // Stays true only if neither field is blank. For example, a filled client number with an
        // empty PIN flags only the PIN layout and sends nothing.
        var authorized = true

        if (clientNumber.isNullOrBlank()) {
            (binding!!.inputLayout as TextInputLayout).error = getString(R.string.required_field)
            authorized = false
        }
        if (mobilePin.isNullOrBlank()) {
            (binding!!.secondaryLayout as TextInputLayout).error = getString(R.string.required_field)
            authorized = false
        }

        if (authorized) {
            // Only the client number and PIN come from the fields. The other three values come
            // from preferences and are null when preferencesHelper is null.
            val request = VerifyMobilePinRequest(
                preferencesHelper?.getDeviceIdentifier(),
                clientNumber.toString(),
                preferencesHelper?.getUserIDNumber(),
                preferencesHelper?.getUserCellNumber(),
                mobilePin.toString())
            val compatActivity = activity as? AppCompatActivity
            // The request goes out only when the host is an AppCompatActivity and the network is
            // available. Otherwise loading is hidden and a no-connectivity dialog is shown if a
            // context exists.
            if (compatActivity != null && AppUtils.isNetworkAvailable(compatActivity)) {
                // enqueue runs the call asynchronously, so loading stays shown when this method
                // returns. VerifyMobilePinCallback receives this fragment to act on the response.
                AppUtils.retrofitProvider.getRetrofit().create(AuthApi::class.java).verifyMobilePin(request).enqueue(
                    VerifyMobilePinCallback(this))
            } else {
                (listener as SplashActivity?)?.hideLoading()
                context?.let {
                    AlertDialog.Builder(it).apply {
                        setTitle(R.string.no_connectivity)
                        setMessage(R.string.no_connectivity_message)
                        setCancelable(false)
                        setPositiveButton(R.string.okay, DialogClickListener(18))
                    }.show()
                }
            }
        } else {
            (listener as SplashActivity?)?.hideLoading()
        }
    }
}
