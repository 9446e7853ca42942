/*
 * Shows a splash step that verifies the device by client number, ID number and cell number. The
 * host activity must implement SplashListener and drives the step: onStepShown sets the host's
 * buttons, and onPageAction starts a submission. onPageAction first makes sure READ_PHONE_STATE is
 * granted and stores the device identifier in PreferencesHelper. Then validateAndSubmit checks the
 * three inputs and the network, and sends a VerifyMobileDeviceRequest whose reply goes to
 * RegisterResponseCallback. The binding is built by hand in onCreateView and is null outside the
 * view's lifetime, so validateAndSubmit and onViewCreated throw if they run without a view.
 */
package app.splash

import android.Manifest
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
import app.binding.SummaryBinding
import app.coroutines.AppUtils
import app.payment.DialogClickListener
import app.fragments.pager.PermissionHandler
import app.fragments.pager.SplashListener
import app.fragments.pager.SplashStepListener
import api.AuthApi
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.Dexter
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobileDeviceRequest
import za.co.zaldetec.finbond.utilities.PreferencesHelper

class AlternateVerificationFragment : Fragment(), SplashStepListener{

    /**
     * Set from the host in onAttach, or from the activity in onViewCreated. It is null after
     * onDestroyView or onDetach, and the safe calls on it then do nothing.
     */
    var splashListener: SplashListener? = null
    @JvmField var preferencesHelper: PreferencesHelper? = null

    /**
     * Built by hand in onCreateView and cleared in onDestroyView, so the !! reads of it throw when
     * no view exists.
     */
    var binding : SummaryBinding? = null

    /**
     * Also called from onResume, so the host's buttons match this step each time it returns: the
     * primary button is shown and the secondary and tertiary buttons are hidden.
     */
    override fun onStepShown() {
        splashListener?.refreshStepViews()
        splashListener?.showPrimaryButton(true)
        splashListener?.showSecondaryButton( false)
        splashListener?.showTertiaryButton( false)
    }

    override fun onPageAction() {

        // A result of 0 equals PackageManager.PERMISSION_GRANTED.
        val grantedPermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE)

        if (grantedPermission == 0) {
            // The identifier is stored before validating so that validateAndSubmit can read it
            // back from preferences. If the activity is not an AppCompatActivity, null is stored.
            preferencesHelper?.setDeviceIdentifier((activity as? AppCompatActivity)?.let { AppUtils.getDeviceId(it) })
            validateAndSubmit()
        }else{
            // Dexter asks for the permission and reports the outcome to a PermissionHandler given
            // 1 and this fragment. This branch does not submit anything by itself.
            Dexter.withActivity(requireActivity())
                    .withPermission(Manifest.permission.READ_PHONE_STATE)
                    .withListener(
                        PermissionHandler(
                            1,
                            this
                        )
                    )
                    .check()
        }
    }

    /**
     * Shows the progress layout before validating, so every exit path that sends no request hides
     * it again.
     */
    fun validateAndSubmit() {
        splashListener?.showProgressLayout()

        binding!!.let { binding ->

            var hasNoError = true

            with(binding){

                // Old errors are cleared first, so a field the user has since filled in loses its
                // message.
                noteLayout.error = null
                detailRowTwo.error = null
                amountLayout.error = null


                // All three fields are checked without stopping at the first blank one, so every
                // missing field is flagged at once. For example, blank noteInput and amountInput
                // both get required_field, while a filled detailRow shows no error.
                if(noteInput.text.isNullOrBlank()){
                    noteLayout.error = getString(R.string.required_field)
                    hasNoError = false
                }

                if(detailRow.text.isNullOrBlank()){
                    detailRowTwo.error = getString(R.string.required_field)
                    hasNoError = false
                }

                if(amountInput.text.isNullOrBlank()){
                    amountLayout.error = getString(R.string.required_field)
                    hasNoError = false
                }


                if (hasNoError){

                    // A missing activity, or one that is not an AppCompatActivity, is treated the
                    // same as having no network.
                    if ((activity as? AppCompatActivity)?.let { AppUtils.isNetworkAvailable(activity = it) } == true){

                        // noteInput carries the client number, detailRow the ID number and
                        // amountInput the cell number, in the order VerifyMobileDeviceRequest
                        // takes them after the device ID.
                        val clientNumber : String = noteInput.text.toString()
                        val idNumber : String = detailRow.text.toString()
                        val cellNumber : String = amountInput.text.toString()
                        // Null when no identifier was ever stored; it is passed on as it is.
                        val deviceID = preferencesHelper?.getDeviceIdentifier()

                        val verifyRequest = VerifyMobileDeviceRequest(deviceID, clientNumber, idNumber, cellNumber)

                        val call = AppUtils.retrofitProvider.getRetrofit().create(AuthApi::class.java).verifyMobileDevice(verifyRequest)

                        // The call runs asynchronously. The progress layout stays shown here, and
                        // the callback is given this fragment to handle the reply.
                        call.enqueue(RegisterResponseCallback(fragment = this@AlternateVerificationFragment))
                    }else{
                        // The dialog cannot be cancelled, so it closes only through the okay
                        // button, whose click goes to DialogClickListener with code 26.
                        splashListener?.hideProgressLayout()

                        context?.let {
                            AlertDialog.Builder(it).apply {

                                setTitle(R.string.no_connectivity)

                                setMessage(R.string.no_connectivity_message)

                                setCancelable(false)

                                setPositiveButton(R.string.okay,
                                        DialogClickListener(26)
                                )
                                show()
                            }
                        }
                    }
                }else{
                    // Validation failed: the errors stay on the fields and no request is sent.
                    splashListener?.hideProgressLayout()
                }
            }
        }
    }

    /**
     * Fails fast if the host is not a SplashListener, since every step callback goes through it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SplashListener)
            splashListener = context
        else throw RuntimeException("$context must implement SplashActivityListener")
        preferencesHelper = PreferencesHelper(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arguments ->

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_verification_alternate, container, false)

        // Look up every child view; the first missing one is reported by its resource name
        var missingViewId = R.id.backGroundImageView
        // do-while(false) runs once and works as a breakable block: a missing view breaks out to
        // the throw below, and a full set returns from inside the block. missingViewId is updated
        // before each lookup, so at the break it holds the ID of the lookup that failed.
        bind@ do {
            val backGroundImageView = AppUtils.findChildViewById(missingViewId, view) as ImageView? ?: break@bind
            missingViewId = R.id.body_text
            val bodyText = AppUtils.findChildViewById(missingViewId, view) as TextView? ?: break@bind
            missingViewId = R.id.cellEditText
            val cellEditText = AppUtils.findChildViewById(missingViewId, view) as TextInputEditText? ?: break@bind
            missingViewId = R.id.cellTextInputLayout
            val cellTextInputLayout = AppUtils.findChildViewById(missingViewId, view) as TextInputLayout? ?: break@bind
            missingViewId = R.id.clientNumEditText
            val clientNumEditText = AppUtils.findChildViewById(missingViewId, view) as TextInputEditText? ?: break@bind
            missingViewId = R.id.clientNumTextInputLayout
            val clientNumTextInputLayout = AppUtils.findChildViewById(missingViewId, view) as TextInputLayout? ?: break@bind
            missingViewId = R.id.guideline
            val guideline = AppUtils.findChildViewById(missingViewId, view) as Guideline? ?: break@bind
            missingViewId = R.id.heading_text
            val headingText = AppUtils.findChildViewById(missingViewId, view) as TextView? ?: break@bind
            missingViewId = R.id.idEditText
            val idEditText = AppUtils.findChildViewById(missingViewId, view) as TextInputEditText? ?: break@bind
            missingViewId = R.id.idTextInputLayout
            val idTextInputLayout = AppUtils.findChildViewById(missingViewId, view) as TextInputLayout? ?: break@bind

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            binding = SummaryBinding(
                root,
                backGroundImageView,
                bodyText,
                cellEditText,
                cellTextInputLayout,
                clientNumEditText,
                clientNumTextInputLayout,
                guideline,
                headingText,
                idEditText,
                idTextInputLayout
            )

            return root
        } while (false)

        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The listener and helper are cleared along with the binding and are only set again in
     * onAttach or onViewCreated, so calls through them are no-ops until then.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        splashListener = null
        preferencesHelper = null
        binding = null
    }

    /**
     * Drops the references to the host and the helper when the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        splashListener = null
        preferencesHelper = null
    }

    /**
     * Reapplies this step's button setup every time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        onStepShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made again while the fragment stays attached gets no onAttach.
        splashListener = splashListener ?: activity as? SplashListener
        preferencesHelper = preferencesHelper ?: PreferencesHelper(view.context)

        // binding is set at this point because onCreateView either built it or threw. icon is cast
        // to ImageView so Glide can load the splash drawable into it.
        Glide.with(view.context)
                .load(R.drawable.splash_img_2)
                .into(binding!!.icon as ImageView)
    }

    companion object {

        const val DEFAULT_STATE = 0
    }
}

// SummaryBinding keeps this page's fields and layouts typed as plain views.
internal var View.error: CharSequence?
    get() = (this as TextInputLayout).error
    set(value) { (this as TextInputLayout).error = value }

/**
 * Casts the view to TextInputEditText, so reading text from any other view type throws
 * ClassCastException. The result may be null, which the isNullOrBlank checks handle.
 */
internal val View.text get() = (this as TextInputEditText).text
