package app.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.MultiTypeAdapter

class ProfileHolderFragment : Fragment()

class LanguageListDialog : DialogFragment()

class TextItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view as TextView
}

class BeneficiaryPickListener(val dialog: LanguageListDialog?, val adapter: MultiTypeAdapter, val holder: TextItemViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {}
}
