/*
 * Builds the transactions screen by inflating its layout by hand and collecting the required views
 * into a TransactionsBinding. When the network is available, it shows the progress layout and
 * queues an account-list request whose callback is given this activity. Otherwise it shows a
 * connectivity dialog that cannot be cancelled. Either way, it then places a TransactionsFragment
 * in containerTransactions unless one already exists. hideProgressLayout reads binding, so it may
 * run only after onCreate has assigned it.
 */
package za.co.zaldetec.finbond.feature_transactions

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import api.AccountApi
import base.PaymentBaseActivity
import bindings.TransactionsBinding
import app.transactions.TransactionsCallback
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.payment.DialogClickListener
import app.transactionhistory.TransactionsFragment
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountRequestModel
import za.co.zaldetec.finbond.utilities.PreferencesHelper

class TransactionsActivity : PaymentBaseActivity() {

    /**
     * Lazy, so the helper is built on first use inside onCreate, once the activity can serve as a
     * context.
     */
    private val preferencesHelper by lazy { PreferencesHelper(this) }
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, which
     * also applies to hideProgressLayout.
     */
    lateinit var binding: TransactionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and look up each required view, failing on a missing one
        val rootView = layoutInflater.inflate(R.layout.activity_transactions, null, false)
        // Each lookup is cast to a nullable type and throws with the resource name when the view
        // is absent, so a layout mismatch fails at startup instead of at first use.
        val collapsingToolbarLayout =
            AppUtils.findChildViewById(R.id.collapsingToolbarLayout, rootView) as CollapsingToolbarLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.collapsingToolbarLayout)
                )
        val transactionRecyclerView =
            AppUtils.findChildViewById(R.id.transactionRecyclerView, rootView) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.transactionRecyclerView)
                )
        val progressLayout =
            AppUtils.findChildViewById(R.id.transactionRecyclerViewProgressLayout, rootView) as ConstraintLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.transactionRecyclerViewProgressLayout)
                )
        // The root is cast directly, so a layout whose root is not a CoordinatorLayout throws
        // ClassCastException here.
        val coordinatorLayout = rootView as CoordinatorLayout

        binding = TransactionsBinding(
            coordinatorLayout,
            collapsingToolbarLayout,
            transactionRecyclerView,
            progressLayout,
            6
        )
        setContentView(coordinatorLayout)

        intent?.getStringExtra("SELECTED_ACCOUNT")

        // Only with connectivity is a request built, from the stored session, device, client, ID
        // and cell values.
        if (AppUtils.isNetworkAvailable(this)) {
            val listAccountRequestModel = ListAccountRequestModel(
                preferencesHelper.getSessionID(),
                preferencesHelper.getDeviceIdentifier(),
                preferencesHelper.getUserClientNumber(),
                preferencesHelper.getUserIDNumber(),
                preferencesHelper.getUserCellNumber()
            )
            // Shown before the asynchronous call starts; the companion hideProgressLayout sets it
            // back to GONE.
            binding.transactionRecyclerViewProgressLayout.visibility = View.VISIBLE
            AppUtils.retrofitProvider.getRetrofit().create(AccountApi::class.java).listAccount(listAccountRequestModel)
                .enqueue(TransactionsCallback(this))
        } else {
            val dialog = AlertDialog.Builder(this).apply {
                setTitle(R.string.no_connectivity)
                setMessage(R.string.no_connectivity_message)
                // Not cancelable, so the user can only leave the dialog through the positive
                // button.
                setCancelable(false)
            }
            dialog.setPositiveButton(
                R.string.okay,
                DialogClickListener(1)
            )
            dialog.show()
        }

        val tag = TransactionsFragment::class.java.name
        val fragment = TransactionsFragment().apply {
            arguments = Bundle()
        }
        val fm = supportFragmentManager

        // With flag 0, this pops any entries above the one named tag and leaves that entry on top;
        // it returns true only if such an entry was found.
        val fragmentPopped = fm.popBackStackImmediate(tag, 0)

        val ft: FragmentTransaction
        // A new fragment is added only when none was popped and none is attached under the tag, so
        // a recreated activity does not stack duplicates.
        if (!fragmentPopped && null == fm.findFragmentByTag(tag)) {
            ft = fm.beginTransaction()
            ft.add(R.id.containerTransactions, fragment, tag)
            // The back-stack entry uses the same tag that popBackStackImmediate searches for
            // above.
            ft.addToBackStack(tag)
            ft.commit()
        }
    }

    /** Hides the account list's progress. */
    fun hideProgressLayout() = hideProgressLayout(this)

    companion object {
        const val DEFAULT_VALUE = 0

        // JvmStatic exposes this as a static method to Java callers; GONE also frees the layout
        // space the progress view took.
        @JvmStatic
        fun hideProgressLayout(activity: TransactionsActivity) {
            activity.binding.transactionRecyclerViewProgressLayout.visibility = View.GONE
        }
    }

}
