/*
 * Shows the account's LT001 transaction limit as a single row in a vertical list. The host must
 * implement LimitActivityInterface, which is checked in onAttach. It must also be a LimitsActivity
 * whose limitData is filled before the view is created, because the list is built only once, in
 * onViewCreated. The binding exists only from onCreateView to onDestroyView, so each binding!!
 * must stay between those two calls.
 */
package app.limits

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerListBinding
import app.core.SwitchLambda
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_limits.LimitsActivity

class TransactionLimitFragment : Fragment() {
    var listener: LimitActivityInterface? = null
    private var binding: RecyclerListBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host throws here, so a wrong activity fails as soon as the fragment attaches.
        if(context is LimitActivityInterface) listener = context
        else throw RuntimeException("$context must implement LimitActivityInterface")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerListBinding.bind(inflater.inflate(R.layout.fragment_transaction_limit, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared with the view as well as on detach; onViewCreated takes it back
        // from the activity when the view is created again.
        listener = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has set binding, so the non-null assertion holds here.
        binding!!.secondaryList.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
        }
        if(listener == null) {
            listener = activity as? LimitActivityInterface
        }
        // The cast throws for a listener that is not LimitsActivity. A missing listener, data,
        // list or LT001 entry gives a null limit, and the adapter still gets a one-item list.
        val limit = (listener as LimitsActivity?)?.limitData?.accountLimit?.firstOrNull { l -> l.transactionLimitType == "LT001" }
        binding!!.secondaryList.adapter = TransactionLimitAdapter(
            listOf(limit),
            SwitchLambda(6, this))
    }

    companion object {
        const val defaultCode = 0
    }
}
