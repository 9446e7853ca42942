/*
 * Shows a vertical list of five dashboard actions, taken from string resources, through
 * MultiTypeAdapter, with clicks going to DashboardActionListener. The layout root must itself be a
 * RecyclerView, and it is wrapped in a RecyclerListBinding whose secondaryList holds the list. The
 * binding exists only from onCreateView until onDestroyView, and onViewCreated and onStop
 * dereference it with !!, so they depend on running inside that window.
 */
package accountdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerListBinding
import app.ui.adapters.MultiTypeAdapter
import za.co.zaldetec.finbond.R

class DashboardActionsFragment : Fragment() {

    private var binding: RecyclerListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dashboard_actions, container, false)
            ?: throw NullPointerException("rootView")
        // The root view is the recycler view itself
        val recyclerView = view as RecyclerView
        binding = RecyclerListBinding(recyclerView, recyclerView, 1)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references. Any binding!! access after this point throws.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // onStop runs before onDestroyView, so binding is still non-null here.
        binding!!.secondaryList.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // List order is display order.
        val actions = mutableListOf(
            R.string.new_payment_single_line,
            R.string.own_account_transfer_single_line,
            R.string.pay_beneficiary_single_line,
            R.string.pay_multiple_beneficiaries_single_line,
            R.string.limits
        )

        binding!!.secondaryList.apply {
            adapter = MultiTypeAdapter(actions, DashboardActionListener(this@DashboardActionsFragment))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }
}
