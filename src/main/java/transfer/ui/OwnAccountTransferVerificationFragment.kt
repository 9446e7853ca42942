/*
 * Shows a summary of the pending own-account transfer and submits it when the host calls
 * validateAndProceed. onViewCreated copies the card name, source and destination accounts,
 * formatted amount and a formatted date from the host into the summary views. validateAndProceed
 * reads the same host fields and shows an error dialog if any is missing. Otherwise it builds an
 * OwnAccountTransferRequest from the session and enqueues it on PaymentApi, with
 * OwnAccountTransferCallback bound to the host. The amount it reads is the unformatted text stored
 * by OwnAccountTransferFragment.
 */
package transfer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.SummaryBinding
import app.payment.DialogClickListener
import app.coroutines.AppUtils
import app.payment.beneficiary.OwnAccountTransferCallback
import app.payment.beneficiary.SessionProvider
import app.payment.beneficiary.PaymentStep
import api.PaymentApi
import dates.DateValue
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer
import za.co.zaldetec.finbond.models.request_and_responses.OwnAccountTransferRequest

class OwnAccountTransferVerificationFragment : Fragment(), PaymentStep {

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated relies on it being non-null.
     */
    private var binding: SummaryBinding? = null

    companion object {
        private const val INITIAL_STATE = 0
    }

    /**
     * Amount, from account and to account are all read from the host. Each is null when the host
     * is not an AccountTransferHost. Each cast throws if the host is an AccountTransferHost
     * but not an OwnAccountTransfer.
     */
    override fun validateAndProceed() {
        val paymentAmount =
            (activity as? AccountTransferHost)?.let {
                (it as OwnAccountTransfer).transferAmount
            }?.toDouble()

        val accountFromId =
            (activity as? AccountTransferHost)?.let {
                (it as OwnAccountTransfer).fromAccount
            }

        val accountToId =
            (activity as? AccountTransferHost)?.let {
                (it as OwnAccountTransfer).toAccount
            }

        // Any missing value stops submission with a non-cancelable error dialog. If the fragment
        // has no context, it returns without any feedback.
        if (paymentAmount == null || accountToId == null || accountFromId == null) {
            val context = context
            if (context != null) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(R.string.generic_error)
                builder.setCancelable(false)
                builder.setIcon(R.drawable.ic_finbond_logo_icon)
                builder.setNegativeButton(
                    R.string.okay,
                    DialogClickListener(1)
                )
                builder.show()
            }
            return
        }


        // With no SessionProvider host, or no session, the method returns without sending anything
        // and without a message.
        val sessionProvider = activity as? SessionProvider

        if (sessionProvider != null) {
            val sessionModel = sessionProvider.getSession()
            if (sessionModel != null) {
                // Both description arguments get the same fixed label. The session object is
                // passed whole, and the amount is passed as the parsed Double.
                val ownAccountTransferRequest =
                    OwnAccountTransferRequest(
                        sessionModel,
                        accountFromId,
                        accountToId,
                        "Own Account Transfer",
                        "Own Account Transfer",
                        paymentAmount
                    )

                // Reaching this point means the three reads above returned values, which requires
                // the host to be an OwnAccountTransfer, so act cannot be null here.
                val act =
                    (activity as? AccountTransferHost)?.let { it as OwnAccountTransfer }

                if (act != null) {
                    val paymentApi =
                        AppUtils.retrofitProvider.getRetrofit().create(PaymentApi::class.java)
                    // Progress is shown on the host activity before the request is enqueued. The
                    // asynchronous result is handled by OwnAccountTransferCallback, which holds
                    // the host.
                    AppUtils.showProgress(act)
                    paymentApi.addClientTransfer(ownAccountTransferRequest)
                        .enqueue(OwnAccountTransferCallback(act))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    /**
     * Looks up the ten required children in order and builds SummaryBinding only when all are
     * present. Otherwise it throws NullPointerException naming the first one not found; for
     * example, it names linearLayout3 when only that view is absent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_own_account_transfer_verification, container, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = R.id.cardNoFromTextView
        val cardNoFromTextView = AppUtils.findChildViewById(R.id.cardNoFromTextView, view) as TextView?
        if (cardNoFromTextView != null) {
            missingId = R.id.cardNoToTextView
            val cardNoToTextView = AppUtils.findChildViewById(R.id.cardNoToTextView, view) as TextView?
            if (cardNoToTextView != null) {
                missingId = R.id.dateOfPaymentTextView
                val dateOfPaymentTextView = AppUtils.findChildViewById(R.id.dateOfPaymentTextView, view) as TextView?
                if (dateOfPaymentTextView != null) {
                    missingId = R.id.linearLayout
                    val linearLayout = AppUtils.findChildViewById(R.id.linearLayout, view) as LinearLayout?
                    if (linearLayout != null) {
                        missingId = R.id.linearLayout2
                        val linearLayout2 = AppUtils.findChildViewById(R.id.linearLayout2, view) as LinearLayout?
                        if (linearLayout2 != null) {
                            missingId = R.id.linearLayout3
                            val linearLayout3 = AppUtils.findChildViewById(R.id.linearLayout3, view) as LinearLayout?
                            if (linearLayout3 != null) {
                                missingId = R.id.linearLayout4
                                val linearLayout4 = AppUtils.findChildViewById(R.id.linearLayout4, view) as LinearLayout?
                                if (linearLayout4 != null) {
                                    missingId = R.id.linearLayout5
                                    val linearLayout5 = AppUtils.findChildViewById(R.id.linearLayout5, view) as LinearLayout?
                                    if (linearLayout5 != null) {
                                        missingId = R.id.nameCardTextView
                                        val nameCardTextView = AppUtils.findChildViewById(R.id.nameCardTextView, view) as TextView?
                                        if (nameCardTextView != null) {
                                            missingId = R.id.paymentAmountTextView
                                            val paymentAmountTextView =
                                                AppUtils.findChildViewById(R.id.paymentAmountTextView, view) as TextView?
                                            if (paymentAmountTextView != null) {
                                                // The root must be a ConstraintLayout, or this cast
                                                // throws ClassCastException.
                                                binding = SummaryBinding(
                                                    view as ConstraintLayout,
                                                    cardNoFromTextView,
                                                    cardNoToTextView,
                                                    dateOfPaymentTextView,
                                                    linearLayout,
                                                    linearLayout2,
                                                    linearLayout3,
                                                    linearLayout4,
                                                    linearLayout5,
                                                    nameCardTextView,
                                                    paymentAmountTextView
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
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Clearing the binding means the fragment keeps no reference to the destroyed views;
     * onViewCreated sets nothing until a new binding exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    /**
     * Each value is null when the host is not an AccountTransferHost, which leaves that view's
     * text empty. A host that is an AccountTransferHost but not an OwnAccountTransfer throws on
     * the cast. Three of the bound views are cast to TextView, which throws ClassCastException if
     * the layout binds another view type there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // SetUp Text View Value
        (binding!!.noteLayout as TextView).text = (activity as? AccountTransferHost)?.let {
            (it as OwnAccountTransfer).cardName
        }

        // SetUp Text View Value
        binding!!.title.text = (activity as? AccountTransferHost)?.let {
            (it as OwnAccountTransfer).fromAccount
        }

        binding!!.subtitle.text = (activity as? AccountTransferHost)?.let {
            (it as OwnAccountTransfer).toAccount
        }

        // formatAmount runs only when a stored amount exists, so a null transferAmount shows empty
        // text instead of reaching formatAmount.
        val amount = (activity as? AccountTransferHost)?.let {
            (it as OwnAccountTransfer).transferAmount
        }?.let {
            AppUtils.formatAmount(it)
        }
        (binding!!.guideline as TextView).text =
            amount

        (binding!!.icon as TextView).text = AppUtils.formatDate(
            DateValue()
        )
    }

}
