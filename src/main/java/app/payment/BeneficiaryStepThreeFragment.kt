/*
 * A payment-step form that collects a beneficiary reference, an own statement reference and an
 * amount. onCreateView binds the required views into a ToolbarFormBinding. onViewCreated puts the
 * two references back into their fields and attaches watchers. validateAndProceed checks the form
 * against the host's limit; on success it copies the values into the fields here and into
 * PayBeneficiaryActivity, then the host proceeds. The three values are saved in
 * onSaveInstanceState and read back in every creation and restore callback.
 */
package app.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.ToolbarFormBinding
import app.coroutines.AppUtils
import app.input.CurrencyTextWatcher
import app.input.ErrorClearingTextWatcher
import app.payment.beneficiary.PaymentStep
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity

class BeneficiaryStepThreeFragment : Fragment(), PaymentStep
{
    // Saved under "BENEFICIARY_REFERENCE", "OWN_STATEMENT_REFERENCE" and "AMOUNT"; they are filled
    // from the form only when validateAndProceed succeeds.
    var beneficiaryReference: String? = null
    var ownStatementReference: String? = null
    var amount: String? = null
    // Set only when onCreateView finds all required views, and cleared in onDestroyView.
    var binding: ToolbarFormBinding? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        beneficiaryReference = savedInstanceState?.getString("BENEFICIARY_REFERENCE")
        ownStatementReference = savedInstanceState?.getString("OWN_STATEMENT_REFERENCE")
        amount = savedInstanceState?.getString("AMOUNT")
    }

    // Looks up eight required views in order: the amount pair, the beneficiary-reference pair, the
    // heading, the own-statement-reference pair and the sub-heading. It throws
    // NullPointerException naming the first one that is missing; the heading is checked but not
    // bound.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        beneficiaryReference = savedInstanceState?.getString("BENEFICIARY_REFERENCE")
        ownStatementReference = savedInstanceState?.getString("OWN_STATEMENT_REFERENCE")
        amount = savedInstanceState?.getString("AMOUNT")
        val view = inflater.inflate(R.layout.fragment_pay_beneficiary_step_three, container, false)
        // Id of the required view that is looked up next; reported if it is missing
        var missingId = R.id.amountEditText
        val amountEditText = AppUtils.findChildViewById(R.id.amountEditText, view) as TextInputEditText?
        if (amountEditText != null) {
            missingId = R.id.amountInputLayout
            val amountInputLayout = AppUtils.findChildViewById(R.id.amountInputLayout, view) as TextInputLayout?
            if (amountInputLayout != null) {
                missingId = R.id.beneficiaryRefEditText
                val beneficiaryRefEditText =
                    AppUtils.findChildViewById(R.id.beneficiaryRefEditText, view) as TextInputEditText?
                if (beneficiaryRefEditText != null) {
                    missingId = R.id.beneficiaryRefInputLayout
                    val beneficiaryRefInputLayout =
                        AppUtils.findChildViewById(R.id.beneficiaryRefInputLayout, view) as TextInputLayout?
                    if (beneficiaryRefInputLayout != null) {
                        missingId = R.id.headingTextView
                        if (AppUtils.findChildViewById(R.id.headingTextView, view) as TextView? != null) {
                            missingId = R.id.ownStatementRefEditText
                            val ownStatementRefEditText =
                                AppUtils.findChildViewById(R.id.ownStatementRefEditText, view) as TextInputEditText?
                            if (ownStatementRefEditText != null) {
                                missingId = R.id.ownStatementRefInputLayout
                                val ownStatementRefInputLayout =
                                    AppUtils.findChildViewById(R.id.ownStatementRefInputLayout, view) as TextInputLayout?
                                if (ownStatementRefInputLayout != null) {
                                    missingId = R.id.subHeadingTextView
                                    val subHeadingTextView =
                                        AppUtils.findChildViewById(R.id.subHeadingTextView, view) as TextView?
                                    if (subHeadingTextView != null) {
                                        // The layout root must be a ConstraintLayout, or this cast
                                        // throws ClassCastException.
                                        val root = view as ConstraintLayout
                                        binding = ToolbarFormBinding(root, amountEditText, amountInputLayout,
                                            beneficiaryRefEditText, beneficiaryRefInputLayout,
                                            ownStatementRefEditText, ownStatementRefInputLayout, subHeadingTextView)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to the heading exists but ownStatementRefEditText does not,
        // missingId still holds that id here.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?)
    {
        super.onViewStateRestored(savedInstanceState)
        // Each restore reassigns all three fields, so with a null bundle they become null again.
        beneficiaryReference = savedInstanceState?.getString("BENEFICIARY_REFERENCE")
        ownStatementReference = savedInstanceState?.getString("OWN_STATEMENT_REFERENCE")
        amount = savedInstanceState?.getString("AMOUNT")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        beneficiaryReference = savedInstanceState?.getString("BENEFICIARY_REFERENCE")
        ownStatementReference = savedInstanceState?.getString("OWN_STATEMENT_REFERENCE")
        amount = savedInstanceState?.getString("AMOUNT")

        // binding is non-null here because onCreateView returns only after setting it. The
        // binding's secondaryButton and collapsingToolbar serve as the beneficiary-reference field
        // and its layout, image and input as the own-statement-reference pair, and header and
        // button as the amount pair. Each field gets a watcher tied to its layout.
        binding!!.apply {
            (secondaryButton as TextInputEditText).setText(beneficiaryReference)

            (secondaryButton as TextInputEditText).addTextChangedListener(
                ErrorClearingTextWatcher(
                    resources.getString(R.string.required_field),
                    collapsingToolbar as TextInputLayout
                )
            )
            (image as TextInputEditText).setText(ownStatementReference)

            (image as TextInputEditText).addTextChangedListener(
                ErrorClearingTextWatcher(
                    resources.getString(R.string.required_field),
                    input as TextInputLayout
                )
            )

            (header as TextInputEditText).addTextChangedListener(
                CurrencyTextWatcher(
                    header as TextInputEditText,
                    button as TextInputLayout,
                    resources.getString(R.string.required_field)
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("BENEFICIARY_REFERENCE", beneficiaryReference)
        outState.putString("OWN_STATEMENT_REFERENCE", ownStatementReference)
        outState.putString("AMOUNT", amount)
    }

    override fun validateAndProceed()
    {
        val beneficiaryHost = activity as? BeneficiaryHost
        // The limit comes from PayBeneficiaryActivity and is null when the host is not a
        // BeneficiaryHost; a BeneficiaryHost that is not that activity makes this cast throw
        // ClassCastException.
        val limit = beneficiaryHost?.let { (it as PayBeneficiaryActivity).limit }?.toDouble()

        // All three checks run before the decision, so every empty field shows its error at once.
        var isValid = true
        if ((binding!!.secondaryButton as TextInputEditText).text.isNullOrBlank()) {
            (binding!!.collapsingToolbar as TextInputLayout).error =
                (binding!!.secondaryButton as TextInputEditText).context.resources.getString(R.string.required_field)
            isValid = false
        }

        if ((binding!!.image as TextInputEditText).text.isNullOrBlank()) {
            (binding!!.input as TextInputLayout).error =
                (binding!!.secondaryButton as TextInputEditText).context.resources.getString(R.string.required_field)
            isValid = false
        }

        if ((binding!!.header as TextInputEditText).text.isNullOrBlank()) {
            (binding!!.button as TextInputLayout).error =
                (binding!!.secondaryButton as TextInputEditText).context.resources.getString(R.string.required_field)
            isValid = false
        } else {
            // The displayed amount is unformatted before parsing; for example, unformatted text
            // "0.00" gives 0.0, which sets the must-be-greater-than-0 error.
            val amountString = AppUtils.unformatAmount((binding!!.header as TextInputEditText).text.toString())
            val amount = amountString?.toDouble()
            if (amount == null || amount <= 0)
            {
                (binding!!.button as TextInputLayout).error =
                    (binding!!.secondaryButton as TextInputEditText).context.resources
                        .getString(R.string.must_be_greater_than_0)
                isValid = false
            }

            // A limit of zero means the amount is not limited
            if (limit != null && limit != 0.0) {
                // With a limit of 500.0, an amount of 600.0 sets the limit error, and the return
                // leaves the step even if every other field was valid.
                if (amount!! > limit)
                {
                    (binding!!.button as TextInputLayout).error =
                        resources.getString(R.string.amount_greater_than_limit_error)
                    return
                }
            }
        }

        if (isValid) {
            beneficiaryReference = (binding!!.secondaryButton as TextInputEditText).text.toString()
            ownStatementReference = (binding!!.image as TextInputEditText).text.toString()
            // This assigns the field, not the local Double from the else branch, so the host
            // receives the unformatted string.
            amount = AppUtils.unformatAmount((binding!!.header as TextInputEditText).text.toString())

            (activity as? BeneficiaryHost)?.let {
                (it as PayBeneficiaryActivity).beneficiaryReference = beneficiaryReference
                // The cast in the line above smart-casts it, so these lines set
                // PayBeneficiaryActivity's fields before proceed moves on.
                it.ownStatementReference = ownStatementReference
                it.amount = amount
                it.proceed()
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
