// Compile stand-in kept by the payments branch until the owning area's real class is in the build: delete this file then.
package app.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.MultiTypeAdapter

class LanguageListDialog : Fragment()

class TextItemViewHolder(view: View) : RecyclerView.ViewHolder(view) { val textView = view as TextView }

class BeneficiaryPickListener(val dialog: LanguageListDialog, val adapter: MultiTypeAdapter, val holder: TextItemViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
