package app.branch.ui

import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment

class PaymentNoticeFragment : Fragment() {
    class Binding(val checkBox: CheckBox, val detailsLayout: View)
    var binding: Binding? = null
}
