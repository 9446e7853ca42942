/*
 * A payment step where the user picks which beneficiaries to pay. The view first shows whatever
 * list the host activity already holds. Then, if the network is up and a session exists, it shows
 * progress and requests the client's beneficiaries. BeneficiaryListCallback stores the result in
 * beneficiaries and rebuilds the adapter. validateAndProceed keeps only the selected rows, hands
 * them to the host and calls showNextStep.
 */
package app.payment.beneficiary2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BeneficiaryStepBinding
import app.coroutines.AppUtils
import app.payment.beneficiary.BeneficiaryAdapter
import app.payment.beneficiary.SessionProvider
import app.payment.beneficiary.PaymentStep
import app.progress.ProgressHelper
import api.BeneficiaryApi
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryRequestModel

class BeneficiaryStepTwoFragment : Fragment(), PaymentStep {

    var binding: BeneficiaryStepBinding? = null
    /**
     * Written by BeneficiaryListCallback before FragmentUiTask reads it to rebuild the adapter.
     */
    var beneficiaries: List<ListClientBeneficiaryModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = BeneficiaryStepBinding.inflateStepTwo(inflater, container)
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeded from the host's list, so rows appear before the request returns.
        beneficiaries = ((activity as? PayMultipleHost) as PayMultipleBeneficiariesActivity?)?.beneficiaries
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            if (!beneficiaries.isNullOrEmpty()) {
                adapter = BeneficiaryAdapter(beneficiaries)
            }
        }
        // The cast needs an attached AppCompatActivity. Offline, a dialog is shown and no request
        // is made.
        if(!AppUtils.isNetworkAvailable(activity as AppCompatActivity)) {
            context?.also {
                AlertDialog.Builder(it)
                    .apply {
                        setTitle(R.string.no_connectivity)
                        setMessage(R.string.no_connectivity_message)
                        setCancelable(false)
                        setPositiveButton(R.string.okay, DialogClickListener(14))
                    }
                    .show()
            }
            return
        }
        (activity as? SessionProvider)?.getSession().also { session ->
            if (session != null) {
                // Runs only when a session exists. Without one, no progress is shown and the list
                // stays as seeded.
                ProgressHelper.showProgress(this)
                AppUtils.retrofitProvider.getRetrofit().create(BeneficiaryApi::class.java).listClientBeneficiary(ListClientBeneficiaryRequestModel(session)).enqueue(
                    BeneficiaryListCallback(this@BeneficiaryStepTwoFragment)
                )
            }
        }
    }

    override fun validateAndProceed() {
        val beneficiaryAdapter = binding!!.recyclerView.adapter as? BeneficiaryAdapter
        // A null isSelected counts as unselected.
        val selectedBeneficiaries = beneficiaryAdapter?.items?.filter {
            it.isSelected == true
        }
        // Covers no adapter, null items and no selected row alike.
        if(selectedBeneficiaries.isNullOrEmpty()) {
            context?.also {
                AlertDialog.Builder(it)
                    .apply {
                        setTitle(R.string.error)
                        setMessage(R.string.select_beneficiaries_validation_error)
                        setCancelable(false)
                        setPositiveButton(R.string.okay, DialogClickListener(15))
                    }
                    .show()
            }
            return
        }
        // Replaces the host's list with a mutable copy of just the selected rows, which
        // BeneficiaryStepThreeFragment then reads.
        val host = (activity as? PayMultipleHost) as PayMultipleBeneficiariesActivity?
        host?.beneficiaries = selectedBeneficiaries.toMutableList()
        host?.showNextStep()
    }
}
