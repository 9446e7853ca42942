/*
 * The final pay-multiple step. It lists the activity's paymentResults through a MultiTypeAdapter
 * and, on Next, finishes the activity. The binding lives from onCreateView to onDestroyView, and
 * showResults needs it set, so it runs from onViewCreated.
 */
package app.payment.beneficiary2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BeneficiaryStepBinding
import app.core.SwitchLambda
import app.payment.beneficiary.PaymentStep
import app.ui.adapters.MultiTypeAdapter
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity

/** The last step of the pay-multiple flow: one row per payment of the batch, with its status. */
class BeneficiaryListFragment : Fragment(), PaymentStep {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: BeneficiaryStepBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BeneficiaryStepBinding.inflateStepFive(inflater, container)
        // Just assigned, so not null here.
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before showResults attaches the adapter.
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        showResults()
    }

    /** A failed row finds its beneficiary (name, reference, amount) through SwitchLambda 8. */
    fun showResults() {
        // With no view, the safe calls skip this; a host that is not
        // PayMultipleBeneficiariesActivity gives a null list.
        binding?.recyclerView?.adapter = MultiTypeAdapter(
            (activity as? PayMultipleBeneficiariesActivity)?.paymentResults, SwitchLambda(8, this))
    }

    /** Next on the results closes the flow. */
    override fun validateAndProceed() {
        activity?.finish()
    }
}
