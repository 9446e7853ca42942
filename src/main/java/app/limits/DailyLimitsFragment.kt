/*
 * Shows a RecyclerView of a host activity's account limits. onAttach insists that the host
 * implements LimitActivityInterface. onCreateView wraps the inflated RecyclerView in a binding.
 * onViewCreated builds a DailyLimitAdapter from the LimitsActivity's accountLimit list and
 * accountNumber, plus a SwitchLambda. Both the listener and the binding are cleared when the view
 * is destroyed; ErrorDialogRunnable reads the listener to hide progress.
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

class DailyLimitsFragment : Fragment() {
    var binding: RecyclerListBinding? = null
    var listener: LimitActivityInterface? = null

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that lacks the interface fails at attach time with a RuntimeException naming the
        // context.
        when (context) {
            is LimitActivityInterface -> context.also { listener = it }
            else -> throw RuntimeException("$context must implement LimitActivityInterface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_daily_limits, container, false)
            ?: throw NullPointerException("rootView")
        // The layout root must itself be a RecyclerView, or this cast throws ClassCastException.
        val recyclerView = rootView as RecyclerView
        // The same RecyclerView is passed as both the root and secondaryList.
        binding = RecyclerListBinding(recyclerView, recyclerView, 0)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.secondaryList.apply {
            layoutManager = LinearLayoutManager(context)
        }
        // onDestroyView clears listener while the fragment stays attached, so a recreated view
        // fetches it again from the activity.
        if (listener == null) {
            listener = activity as? LimitActivityInterface
        }
        // The cast throws if the host implements the interface but is not a LimitsActivity; a null
        // limitData leaves the adapter with a null list.
        binding!!.secondaryList.adapter = DailyLimitAdapter(
            (listener as LimitsActivity?)?.limitData?.accountLimit,
            (listener as LimitsActivity?)?.accountNumber,
            SwitchLambda(5, this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
        // Between here and the next onCreateView, binding is null, and the !! uses above would
        // throw.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
