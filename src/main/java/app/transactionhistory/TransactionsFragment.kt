/*
 * Shows a fixed layout with no behaviour of its own. onCreateView only inflates the transactions
 * layout, and onCreate reads nothing from its arguments.
 */
package app.transactionhistory

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import za.co.zaldetec.finbond.R

class TransactionsFragment : Fragment() {

    private val myProgressDialog by lazy { ProgressDialog(activity?.applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here because the fragment manager adds it to the container
        // itself.
        return inflater.inflate(R.layout.fragment_transactions, container, false)
    }
}
