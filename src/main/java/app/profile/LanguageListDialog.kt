/*
 * Bottom sheet that lists the language choices, English and Afrikaans, in a vertical RecyclerView.
 * onCreateView inflates the layout and checks by hand that the header and recycler view exist
 * before wrapping them in BeneficiaryStepBinding. onViewCreated then fills the list through
 * MultiTypeAdapter, which is given this dialog and pairs of display label and language code. The
 * binding exists only between onCreateView and onDestroyView.
 */
package app.profile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BeneficiaryStepBinding
import app.coroutines.AppUtils
import app.ui.adapters.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import za.co.zaldetec.finbond.R

class LanguageListDialog : BottomSheetDialogFragment() {

    private var _binding: BeneficiaryStepBinding? = null
    /**
     * Reading this outside that window, for example after onDestroyView, throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View =
            inflater.inflate(R.layout.fragment_language_list_dialog, container, false)
        // Id of the view that is checked next, reported if it is missing
        var missingViewId = R.id.headerTextView
        // Views are checked in order, and missingViewId always holds the id of the first one not yet
        // found, so the exception names the view that is missing.
        val headerTextView: TextView? = AppUtils.findChildViewById(R.id.headerTextView, view) as TextView?
        if (headerTextView != null) {
            missingViewId = R.id.recyclerView
            val recyclerView: RecyclerView? =
                AppUtils.findChildViewById(R.id.recyclerView, view) as RecyclerView?
            if (recyclerView != null) {
                // The inflated root must be a ConstraintLayout, or the cast throws
                // ClassCastException.
                _binding = BeneficiaryStepBinding(view as ConstraintLayout, recyclerView, 0)
                return binding.rootLayout
            }
        }
        // getResourceName returns the package:type/entry form. A missing recycler view therefore
        // produces "Missing required view with ID: <package>:id/recyclerView".
        val missingId: String = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // Each pair is a label and a language code, with English first and Afrikaans second. A
            // null context leaves the label null while the code stays set.
            val languages = listOf(
                Pair(context?.resources?.getString(
                            R.string.english
                        ), "en"),
                Pair(context?.resources?.getString(
                            R.string.afrikaans
                        ), "af")
            )
            recyclerView.adapter = MultiTypeAdapter(this@LanguageListDialog, languages)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws IllegalStateException if the fragment is not attached.
        return BottomSheetDialog(requireContext())
    }

    companion object {
        const val defaultIndex = 0
    }
}
