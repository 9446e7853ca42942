/*
 * Collects the notice-of-payment choice for one payment step: a switch for whether to send a
 * notice, a spinner choosing email, cell or fax, and the matching contact inputs. onCreateView
 * inflates the layout, checks that every expected view exists, and keeps the views needed later in
 * a binding object. onViewCreated fills the spinner, attaches listeners and pre-checks the switch
 * from the host activity's noticeRequired value. validateAndProceed reads the binding, marks blank
 * required inputs, and on success writes the notice fields onto the host activity and asks it to
 * advance. A proof flag and six nullable strings are saved to and restored from the bundle under
 * fixed keys, and the binding exists only between onCreateView and onDestroyView.
 */
package app.branch.ui

import accountdetails.ActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import app.binding.OnceOffPaymentStepThreeBinding
import app.coroutines.AppUtils
import app.payment.beneficiary.PaymentStep
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import za.co.zaldetec.finbond.R

/**
 * Step screen for the notice-of-payment contact details. The host activity calls validateAndProceed
 * through PaymentStep when the user moves on.
 */
class PaymentNoticeFragment : Fragment(), PaymentStep {

    /**
     * Nullable so that a missing saved value can be told apart from false. It starts as false, but
     * it becomes null whenever a lifecycle method runs without a saved bundle, and
     * onSaveInstanceState writes it only while it is non-null.
     */
    private var proofPayment: Boolean? = false

    /**
     * Each of these strings is saved to, and restored from, the bundle key that is its name in
     * upper snake case, for example emailAddress under EMAIL_ADDRESS; a null value is saved as
     * null.
     */
    var noticeOfPayment: String? = null
    var emailAddress: String? = null
    var cellphone: String? = null
    var faxDialCode: String? = null
    var faxNumber: String? = null
    var additionalMessage: String? = null

    /**
     * Non-null only from the end of onCreateView until onDestroyView. onViewCreated and
     * validateAndProceed dereference it with !!, so validateAndProceed must be called only while
     * the view exists, or it throws NullPointerException.
     */
    var binding: OnceOffPaymentStepThreeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation savedInstanceState is null, so every safe call yields null and all
        // seven fields, proofPayment included, are set to null. When a bundle exists but lacks
        // PROOF_PAYMENT, Bundle.getBoolean returns false.
        proofPayment = savedInstanceState?.getBoolean("PROOF_PAYMENT")

        noticeOfPayment = savedInstanceState?.getString("NOTICE_OF_PAYMENT")
        emailAddress = savedInstanceState?.getString("EMAIL_ADDRESS")
        cellphone = savedInstanceState?.getString("CELLPHONE")
        faxDialCode = savedInstanceState?.getString("FAX_DIAL_CODE")
        faxNumber = savedInstanceState?.getString("FAX_NUMBER")
        additionalMessage = savedInstanceState?.getString("ADDITIONAL_MESSAGE")

        arguments?.let { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The same restore runs here, in onViewCreated and in onViewStateRestored;
        // onViewStateRestored comes last in the fragment lifecycle, so its assignments are the
        // ones that stand once the view is shown.
        proofPayment = savedInstanceState?.getBoolean("PROOF_PAYMENT")

        noticeOfPayment = savedInstanceState?.getString("NOTICE_OF_PAYMENT")
        emailAddress = savedInstanceState?.getString("EMAIL_ADDRESS")
        cellphone = savedInstanceState?.getString("CELLPHONE")
        faxDialCode = savedInstanceState?.getString("FAX_DIAL_CODE")
        faxNumber = savedInstanceState?.getString("FAX_NUMBER")
        additionalMessage = savedInstanceState?.getString("ADDITIONAL_MESSAGE")

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_once_off_payment_step_three, container, false)

        // Every view of the layout is required; the first one missing is reported by its resource name
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // A lookup whose result is not stored serves only as a presence check. A missing view
        // throws through missingView, while a view of a different class throws ClassCastException
        // from the cast.
        AppUtils.findChildViewById(R.id.additionalMessageEditText, view) as TextInputEditText?
            ?: missingView(R.id.additionalMessageEditText)
        AppUtils.findChildViewById(R.id.additionalMessageMeEditText, view) as TextInputEditText?
            ?: missingView(R.id.additionalMessageMeEditText)
        AppUtils.findChildViewById(R.id.additionalMessageMeTextInputLayout, view) as TextInputLayout?
            ?: missingView(R.id.additionalMessageMeTextInputLayout)
        AppUtils.findChildViewById(R.id.additionalMessageTextInputLayout, view) as TextInputLayout?
            ?: missingView(R.id.additionalMessageTextInputLayout)
        // The views assigned to a val are the ones handed to the binding below; the others are
        // dropped after their check.
        val cellphoneEditText =
            AppUtils.findChildViewById(R.id.cellphoneEditText, view) as TextInputEditText?
                ?: missingView(R.id.cellphoneEditText)
        AppUtils.findChildViewById(R.id.cellphoneMeEditText, view) as TextInputEditText?
            ?: missingView(R.id.cellphoneMeEditText)
        AppUtils.findChildViewById(R.id.cellphoneMeTextInputLayout, view) as TextInputLayout?
            ?: missingView(R.id.cellphoneMeTextInputLayout)
        val cellphoneTextInputLayout =
            AppUtils.findChildViewById(R.id.cellphoneTextInputLayout, view) as TextInputLayout?
                ?: missingView(R.id.cellphoneTextInputLayout)
        val emailAddressEditText =
            AppUtils.findChildViewById(R.id.emailAddressEditText, view) as TextInputEditText?
                ?: missingView(R.id.emailAddressEditText)
        AppUtils.findChildViewById(R.id.emailAddressMeEditText, view) as TextInputEditText?
            ?: missingView(R.id.emailAddressMeEditText)
        AppUtils.findChildViewById(R.id.emailAddressMeTextInputLayout, view) as TextInputLayout?
            ?: missingView(R.id.emailAddressMeTextInputLayout)
        val emailAddressTextInputLayout =
            AppUtils.findChildViewById(R.id.emailAddressTextInputLayout, view) as TextInputLayout?
                ?: missingView(R.id.emailAddressTextInputLayout)
        val faxDialCodeEditText =
            AppUtils.findChildViewById(R.id.faxDialCodeEditText, view) as TextInputEditText?
                ?: missingView(R.id.faxDialCodeEditText)
        AppUtils.findChildViewById(R.id.faxDialCodeMeEditText, view) as TextInputEditText?
            ?: missingView(R.id.faxDialCodeMeEditText)
        AppUtils.findChildViewById(R.id.faxDialCodeMeTextInputLayout, view) as TextInputLayout?
            ?: missingView(R.id.faxDialCodeMeTextInputLayout)
        val faxDialCodeTextInputLayout =
            AppUtils.findChildViewById(R.id.faxDialCodeTextInputLayout, view) as TextInputLayout?
                ?: missingView(R.id.faxDialCodeTextInputLayout)
        val faxNoEditText =
            AppUtils.findChildViewById(R.id.faxNoEditText, view) as TextInputEditText?
                ?: missingView(R.id.faxNoEditText)
        AppUtils.findChildViewById(R.id.faxNoMeEditText, view) as TextInputEditText?
            ?: missingView(R.id.faxNoMeEditText)
        AppUtils.findChildViewById(R.id.faxNoMeTextInputLayout, view) as TextInputLayout?
            ?: missingView(R.id.faxNoMeTextInputLayout)
        val faxNoTextInputLayout =
            AppUtils.findChildViewById(R.id.faxNoTextInputLayout, view) as TextInputLayout?
                ?: missingView(R.id.faxNoTextInputLayout)
        AppUtils.findChildViewById(R.id.headingTextView, view) as TextView?
            ?: missingView(R.id.headingTextView)
        val layoutNotificationType =
            AppUtils.findChildViewById(R.id.layoutNotificationType, view) as ConstraintLayout?
                ?: missingView(R.id.layoutNotificationType)
        AppUtils.findChildViewById(R.id.noticePaymentMeSpinner, view) as AppCompatSpinner?
            ?: missingView(R.id.noticePaymentMeSpinner)
        AppUtils.findChildViewById(R.id.noticePaymentMeTextInputLayout, view) as TextInputLayout?
            ?: missingView(R.id.noticePaymentMeTextInputLayout)
        val noticePaymentSpinner =
            AppUtils.findChildViewById(R.id.noticePaymentSpinner, view) as AppCompatSpinner?
                ?: missingView(R.id.noticePaymentSpinner)
        AppUtils.findChildViewById(R.id.noticePaymentTextInputLayout, view) as TextInputLayout?
            ?: missingView(R.id.noticePaymentTextInputLayout)
        AppUtils.findChildViewById(R.id.ourNoticeGroup, view) as Group?
            ?: missingView(R.id.ourNoticeGroup)
        AppUtils.findChildViewById(R.id.ourNoticeRelativeLayout, view) as RelativeLayout?
            ?: missingView(R.id.ourNoticeRelativeLayout)
        AppUtils.findChildViewById(R.id.ourNoticeSwitch, view) as Switch?
            ?: missingView(R.id.ourNoticeSwitch)
        AppUtils.findChildViewById(R.id.sendOurNoticeTextView, view) as TextView?
            ?: missingView(R.id.sendOurNoticeTextView)
        AppUtils.findChildViewById(R.id.sendTheirNoticeTextView, view) as TextView?
            ?: missingView(R.id.sendTheirNoticeTextView)
        AppUtils.findChildViewById(R.id.subHeadingTextView, view) as TextView?
            ?: missingView(R.id.subHeadingTextView)
        AppUtils.findChildViewById(R.id.theirNoticeRelativeLayout, view) as RelativeLayout?
            ?: missingView(R.id.theirNoticeRelativeLayout)
        val theirNoticeSwitch =
            AppUtils.findChildViewById(R.id.theirNoticeSwitch, view) as Switch?
                ?: missingView(R.id.theirNoticeSwitch)
        AppUtils.findChildViewById(R.id.theirNotificationSectionHeading, view) as TextView?
            ?: missingView(R.id.theirNotificationSectionHeading)
        AppUtils.findChildViewById(R.id.yourNotificationSectionHeading, view) as TextView?
            ?: missingView(R.id.yourNotificationSectionHeading)

        // The inflated root must itself be a ConstraintLayout, otherwise this cast throws
        // ClassCastException before the binding is created.
        val root = view as ConstraintLayout
        // The binding keeps only the views read later in onViewCreated and validateAndProceed.
        binding = OnceOffPaymentStepThreeBinding(
            root,
            cellphoneEditText,
            cellphoneTextInputLayout,
            emailAddressEditText,
            emailAddressTextInputLayout,
            faxDialCodeEditText,
            faxDialCodeTextInputLayout,
            faxNoEditText,
            faxNoTextInputLayout,
            layoutNotificationType,
            noticePaymentSpinner,
            theirNoticeSwitch
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance lives on, for example on the back stack. Any later validateAndProceed call then
        // fails at binding!!.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A Bundle cannot hold a null Boolean, so a null flag is left out and reads back as false
        // through getBoolean. putString accepts null, so the string fields are written every time.
        proofPayment?.let { outState.putBoolean("PROOF_PAYMENT", it) }

        outState.putString("NOTICE_OF_PAYMENT", noticeOfPayment)
        outState.putString("EMAIL_ADDRESS", emailAddress)
        outState.putString("CELLPHONE", cellphone)
        outState.putString("FAX_DIAL_CODE", faxDialCode)
        outState.putString("FAX_NUMBER", faxNumber)
        outState.putString("ADDITIONAL_MESSAGE", additionalMessage)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside apply, this is the binding, so its views are reached as this.x;
        // this@PaymentNoticeFragment is used where the fragment itself must be passed.
        binding!!.apply {
            proofPayment = savedInstanceState?.getBoolean("PROOF_PAYMENT")

            noticeOfPayment = savedInstanceState?.getString("NOTICE_OF_PAYMENT")
            emailAddress = savedInstanceState?.getString("EMAIL_ADDRESS")
            cellphone = savedInstanceState?.getString("CELLPHONE")
            faxDialCode = savedInstanceState?.getString("FAX_DIAL_CODE")
            faxNumber = savedInstanceState?.getString("FAX_NUMBER")
            additionalMessage = savedInstanceState?.getString("ADDITIONAL_MESSAGE")


            // The displayed labels double as the selection keys in validateAndProceed, so the three
            // strings must differ from each other.
            val noticePaymentList = arrayListOf(
                resources.getString(R.string.email),
                resources.getString(R.string.cell),
                resources.getString(R.string.fax)
            )
            // The same custom layout is used for the closed spinner and, through
            // setDropDownViewResource on the next line, for each dropdown row.
            val noticePaymentArrayAdapter =
                ArrayAdapter(view.context, R.layout.spinner_dropdown_custom, noticePaymentList)
            noticePaymentArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_custom)
            this.noticePaymentSpinner.adapter = noticePaymentArrayAdapter

            // Set after the adapter. A Spinner normally reports its initial selection once after
            // layout, so this listener can run without any user input.
            this.noticePaymentSpinner.onItemSelectedListener =
                SelectionListener(this@PaymentNoticeFragment, 0)

            // Click handling for the switch lives in ActionClickListener, which is built with 3
            // and this fragment; this fragment itself changes layoutNotificationType only in the
            // "Y" case below.
            this.theirNoticeSwitch.setOnClickListener(
                ActionClickListener(3, this@PaymentNoticeFragment)
            )

            // If the activity is not a OnceOffPaymentHost, host is null and the when matches
            // nothing. Any noticeRequired other than exactly "Y", such as "N" or an empty string,
            // likewise leaves the switch and the section as the layout defines them.
            val host = activity as? OnceOffPaymentHost
            when (host?.noticeRequired) {
                "Y" -> {
                    this.theirNoticeSwitch.isChecked = true
                    this.layoutNotificationType.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        proofPayment = savedInstanceState?.getBoolean("PROOF_PAYMENT")

        noticeOfPayment = savedInstanceState?.getString("NOTICE_OF_PAYMENT")
        emailAddress = savedInstanceState?.getString("EMAIL_ADDRESS")
        cellphone = savedInstanceState?.getString("CELLPHONE")
        faxDialCode = savedInstanceState?.getString("FAX_DIAL_CODE")
        faxNumber = savedInstanceState?.getString("FAX_NUMBER")
        additionalMessage = savedInstanceState?.getString("ADDITIONAL_MESSAGE")
    }

    override fun validateAndProceed() {
        binding!!.apply {
            // Errors from an earlier attempt are cleared first, so a field corrected since then no
            // longer shows its message.
            this.emailAddressTextInputLayout.error = null
            this.cellphoneTextInputLayout.error = null
            this.faxNoTextInputLayout.error = null
            this.faxDialCodeTextInputLayout.error = null

            // The flag is only ever lowered, so every blank required input of the chosen channel
            // is marked in one pass instead of stopping at the first. Example: fax chosen with
            // both dial code and number blank marks both layouts and leaves isValidated false, so
            // nothing is written to the host.
            var isValidated = true

            // With the switch off, no input is checked and the step always passes validation.
            if (this.theirNoticeSwitch.isChecked) {
                // selectedItem is compared for equality with freshly loaded strings, which match
                // because the adapter was filled from the same resources. A null selection matches
                // no branch and passes.
                when (this.noticePaymentSpinner.selectedItem) {
                    resources.getString(R.string.email) -> {
                        // isNullOrBlank treats whitespace-only input such as "  " as empty.
                        if (this.emailAddressEditText.text.isNullOrBlank()) {
                            this.emailAddressTextInputLayout.error =
                                resources.getString(R.string.required_field)
                            isValidated = false
                        }
                    }

                    resources.getString(R.string.cell) -> {
                        if (this.cellphoneEditText.text.isNullOrBlank()) {
                            this.cellphoneTextInputLayout.error =
                                resources.getString(R.string.required_field)
                            isValidated = false
                        }
                    }

                    resources.getString(R.string.fax) -> {
                        if (this.faxDialCodeEditText.text.isNullOrBlank()) {
                            this.faxDialCodeTextInputLayout.error =
                                resources.getString(R.string.required_field)
                            isValidated = false
                        }

                        if (this.faxNoEditText.text.isNullOrBlank()) {
                            this.faxNoTextInputLayout.error =
                                resources.getString(R.string.required_field)
                            isValidated = false
                        }
                    }
                }
            }

            if (isValidated) {

                // If the fragment is no longer attached, activity is null and the whole block,
                // goToNextStep included, is skipped.
                this@PaymentNoticeFragment.activity?.let {
                    val host = activity as? OnceOffPaymentHost

                    if (this.theirNoticeSwitch.isChecked) {
                        host?.let {
                            // Each channel writes its method code and copies only its own inputs.
                            // Fields set by an earlier submit with another channel are left
                            // unchanged.
                            it.noticeRequired =
                                "Y"
                            // Unlike the validation above, this when has an else, so any selection
                            // that is neither the email label nor the cell label is recorded as
                            // fax with method "F".
                            when (this.noticePaymentSpinner.selectedItem) {
                                resources.getString(R.string.email) -> {
                                    it.noticeMethod =
                                        "E"
                                    // toString stores the input as typed, surrounding spaces
                                    // included, because only blankness was checked.
                                    it.noticeEmail =
                                        this.emailAddressEditText.text.toString()
                                }

                                resources.getString(R.string.cell) -> {
                                    it.noticeMethod =
                                        "S"
                                    it.noticeCell =
                                        this.cellphoneEditText.text.toString()
                                }

                                else -> {
                                    it.noticeMethod =
                                        "F"
                                    it.noticeFaxCode =
                                        this.faxDialCodeEditText.text.toString()
                                    it.noticeFax =
                                        this.faxNoEditText.text.toString()
                                }
                            }
                        }
                    } else {
                        // Only noticeRequired and noticeMethod are reset. Contact values written by an
                        // earlier submit stay on the host.
                        host?.let {
                            it.noticeRequired =
                                "N"
                            it.noticeMethod =
                                ""
                        }
                    }
                    // Advancing is left to the host. When the activity is not a
                    // OnceOffPaymentHost, the step passes validation but stays on screen.
                    host?.goToNextStep()
                }
            }
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
