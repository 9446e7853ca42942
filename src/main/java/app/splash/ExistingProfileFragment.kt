/*
 * Runs the splash step where a user with an existing profile enters a card PIN and a new mobile
 * PIN to register and activate the device. onAttach takes the host as a SplashListener, and the
 * step methods cast it to SplashActivity to drive its buttons and loading indicator. onPageAction
 * checks both fields and builds a request from saved preferences and device details. It then sends
 * the request through Retrofit, and RegistrationCallback answers on the UI thread. The binding
 * exists only between onCreateView and onDestroyView, and every use of binding!! relies on the
 * view being present.
 */
package app.splash

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import api.AuthApi
import app.binding.ToolbarFormBinding
import app.coroutines.AppUtils
import app.fragments.pager.SplashListener
import app.fragments.pager.SplashStepListener
import com.bumptech.glide.Glide
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_splash.SplashActivity
import za.co.zaldetec.finbond.models.request_and_responses.RegisterAndActivateMobileDeviceRequest
import za.co.zaldetec.finbond.utilities.PreferencesHelper

/**
 * The host calls onStepShown when this page appears and onPageAction when Continue is pressed,
 * through SplashStepListener.
 */
class ExistingProfileFragment : Fragment(), SplashStepListener {

    /**
     * Set in onAttach and cleared in onDestroyView and onDetach. Every use casts it to
     * SplashActivity, so a host implementing only SplashListener would throw ClassCastException.
     */
    var listener: SplashListener? = null
    /**
     * Supplies the saved identity fields for the request; RegistrationCallback also writes the
     * user status through it after a successful reply.
     */
    var preferences: PreferencesHelper? = null
    /**
     * Non-null only while the view exists; RegistrationCallback and SplashTask reach this fragment
     * only through its public fields.
     */
    var binding: ToolbarFormBinding? = null

    /**
     * Called when the fragment is being created
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

        }
    }

    /**
     * Called once the fragment is associated with its activity.
     *
     * @param context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SplashListener, otherwise attaching fails at once with a
        // RuntimeException.
        if (context is SplashListener) {
            listener = context
            preferences = PreferencesHelper(context)
        } else {
            throw RuntimeException("$context must implement SplashActivityListener")
        }
    }

    /**
     * Called to create the content view for this [Fragment].
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_existing_profile_alternate, container, false)
        // Tracks which required view is being looked up so a missing one can be reported
        var missingViewId = R.id.backGroundImageView
        // The lookups nest so that the first missing view stops the chain with missingViewId still
        // naming it. For example, if guideline is absent, the message below reports the guideline
        // id.
        val backGroundImageView = AppUtils.findChildViewById(R.id.backGroundImageView, view) as ImageView?
        if (backGroundImageView != null) {
            missingViewId = R.id.body_text
            // body_text must be present for inflation to succeed, though it is not passed into the
            // binding.
            val bodyText = AppUtils.findChildViewById(R.id.body_text, view) as TextView?
            if (bodyText != null) {
                missingViewId = R.id.cardPinEditText
                val cardPinEditText = AppUtils.findChildViewById(R.id.cardPinEditText, view) as TextInputEditText?
                if (cardPinEditText != null) {
                    missingViewId = R.id.cardPinTextInputLayout
                    val cardPinTextInputLayout = AppUtils.findChildViewById(R.id.cardPinTextInputLayout, view) as TextInputLayout?
                    if (cardPinTextInputLayout != null) {
                        missingViewId = R.id.guideline
                        val guideline = AppUtils.findChildViewById(R.id.guideline, view) as Guideline?
                        if (guideline != null) {
                            missingViewId = R.id.heading_text
                            val headingText = AppUtils.findChildViewById(R.id.heading_text, view) as TextView?
                            if (headingText != null) {
                                missingViewId = R.id.pinEditText
                                val pinEditText = AppUtils.findChildViewById(R.id.pinEditText, view) as AppCompatEditText?
                                if (pinEditText != null) {
                                    missingViewId = R.id.pinTextInputLayout
                                    val pinTextInputLayout = AppUtils.findChildViewById(R.id.pinTextInputLayout, view) as TextInputLayout?
                                    if (pinTextInputLayout != null) {
                                        // The root must be a ConstraintLayout, or this cast
                                        // throws.
                                        this.binding = ToolbarFormBinding( view as ConstraintLayout,
                                            backGroundImageView,
                                            cardPinEditText,
                                            cardPinTextInputLayout,
                                            guideline,
                                            headingText,
                                            pinEditText,
                                            pinTextInputLayout,
                                            2
                                        )
                                        return view
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // error message.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Called when the fragment resumes; prepares the splash controls for this step.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume so that the host's buttons are reset when the user returns to this
        // page.
        onStepShown()
    }

    /**
     * Called immediately after [onCreateView]
     *
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made again while the fragment stays attached gets no onAttach.
        listener = listener ?: activity as? SplashListener
        preferences = preferences ?: PreferencesHelper(view.context)
        // Relies on binding having been set by onCreateView just before this call.
        Glide.with(view.context).load(R.drawable.splash_img_2).into(binding!!.image as ImageView)
    }

    /**
     * Called when the view previously created by [onCreateView] has been detached from the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops all references to the destroyed view. After this, onPageAction's binding!! would
        // throw, so the host must not call it until a new view exists.
        listener = null
        preferences = null
        binding = null
    }

    /**
     * Called when the fragment is no longer attached to it's activity.
     */
    override fun onDetach() {
        // Clears again for a detach that happens without a view having been destroyed first.
        super.onDetach()
        listener = null
        preferences = null
    }

    /**
     * Each call is skipped on its own when listener is null. prepareStep runs before the
     * visibility changes so that Continue ends up as the only visible button.
     */
    override fun onStepShown() {
        listener?.let {
            (it as SplashActivity).prepareStep()
        }
        listener?.let {
            (it as SplashActivity).setBackButtonVisible(false)
        }
        listener?.let {
            (it as SplashActivity).setSkipButtonVisible(false)
        }
        listener?.let {
            (it as SplashActivity).setContinueButtonVisible(true)
        }
    }

    /**
     * The loading indicator shown first must be hidden on every path that sends nothing. When a
     * request is sent, it stays visible until the callback's runnable hides it.
     */
    override fun onPageAction() {
        listener?.let {
            (it as SplashActivity).showLoading()
        }
        (binding!!.button as TextInputLayout).error = null
        (binding!!.footer as TextInputLayout).error = null
        // Both fields are checked before deciding, so two blank fields show both required_field
        // errors at once rather than only the first.
        var isValid = true
        // header holds the card PIN and its error goes on button; input holds the new mobile PIN
        // and its error goes on footer.
        if((binding!!.header as TextInputEditText).text.isNullOrBlank() || (binding!!.header as TextInputEditText).text.isNullOrEmpty()){
            (binding!!.button as TextInputLayout).error = getString(R.string.required_field)
            isValid = false
        }
        if((binding!!.input as AppCompatEditText).text.isNullOrBlank() || (binding!!.input as AppCompatEditText).text.isNullOrEmpty()){
            (binding!!.footer as TextInputLayout).error = getString(R.string.required_field)
            isValid = false
        }
        if(isValid){
            // A host that is not an AppCompatActivity, or one with no network, gets the
            // no-connection dialog below.
            if(activity is AppCompatActivity && AppUtils.isNetworkAvailable(activity as AppCompatActivity)){
                // Any preference that is missing, or a null preferences object, becomes a null
                // field in the request.
                val deviceId = preferences?.deviceIdentifier
                val idNumber = preferences?.userIDNumber
                val clientNumber = preferences?.userClientNumber
                val cellNumber = preferences?.userCellNumber
                val deviceDescription = preferences?.deviceIdentifier
                val installationDate = preferences?.installationDate
                val deviceModel = android.os.Build.MODEL
                val manufacturer = android.os.Build.MANUFACTURER
                val cardPin = (binding!!.header as TextInputEditText).text.toString()
                val mobilePin = (binding!!.input as AppCompatEditText).text.toString()
                val registerAndActivateMobileDeviceRequest = RegisterAndActivateMobileDeviceRequest(
                    deviceId,
                    idNumber,
                    clientNumber,
                    cellNumber,
                    deviceDescription,
                    installationDate,
                    deviceModel,
                    manufacturer,
                    cardPin,
                    mobilePin
                )
                // enqueue returns immediately; RegistrationCallback keeps a reference to this
                // fragment until the reply or failure arrives.
                AppUtils.retrofitProvider.getRetrofit().create(AuthApi::class.java)
                    .registerAndActivateMobileDevice(registerAndActivateMobileDeviceRequest)
                    .enqueue(RegistrationCallback(this))
            }else{
                listener?.let {
                    (it as SplashActivity).hideLoading()
                }
                // context is null once detached; then only the loading indicator is hidden and no
                // dialog appears.
                if(context != null) {
                    val noConnectionDialogBuilder = AlertDialog.Builder(context!!)
                    noConnectionDialogBuilder.setTitle(R.string.no_connectivity)
                    noConnectionDialogBuilder.setMessage(R.string.no_connectivity_message)
                    // The dialog cannot be dismissed by tapping outside it; the user must press
                    // okay.
                    noConnectionDialogBuilder.setCancelable(false)
                    noConnectionDialogBuilder.setPositiveButton(R.string.okay, DialogClickListener(14))
                    noConnectionDialogBuilder.show()
                }
            }
        }else {
            // Hides the loading indicator shown at the start, leaving the required_field errors
            // visible.
            listener?.let {
                (it as SplashActivity).hideLoading()
            }
        }
    }
    companion object {
        const val ZERO = 0
    }
}
