/*
 * Builds and runs an account dashboard screen. It inflates the layout, finds every required view
 * in a fixed order, and packs them into a DashboardBinding, throwing if any view is missing. It
 * then wires a ViewPager of three tab fragments to a TabLayout and sends a list-accounts request
 * through the Retrofit AccountApi, using session fields from PreferencesHelper. The needsSetup
 * flag makes sure only the first of onViewCreated and onResume does this setup. onStop tears the
 * pager down again so the next onResume rebuilds it. The companion fetchAccount records a chosen
 * account and requests its details, while setLoading shows or hides the two progress overlays.
 */
package accountdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import bindings.DashboardBinding
import views.ContentDashboardBinding
import app.coroutines.AppUtils
import api.AccountApi
import app.transactionhistory.TransactionHistoryFragment
import app.ui.adapters.DashboardPagerAdapter
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.GetAccountDataModel
import za.co.zaldetec.finbond.models.request_and_responses.GetAccountRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountRequestModel
import za.co.zaldetec.finbond.utilities.PreferencesHelper

/**
 * Serves as both the DashboardView and the AccountDataOwner, so accountData and accountNumber are
 * exposed to the code that uses those interfaces.
 */
class DashboardFragment : Fragment(), DashboardView, AccountDataOwner {
    /**
     * Non-null only from onCreateView until onDestroyView, which is why every use goes through
     * safe calls.
     */
    internal var binding: DashboardBinding? = null
    /**
     * Starts as the SELECTED_ACCOUNT argument and is replaced whenever fetchAccount receives a
     * non-blank account number.
     */
    internal var selectedAccount: String? = null
    override var accountData: GetAccountDataModel? = null
    override var accountNumber: String? = null
    internal var preferencesHelper: PreferencesHelper? = null
    /**
     * True means the pager, tabs and account fetch still need wiring; it is cleared by whichever
     * of onViewCreated or onResume runs setup first and set again in onStop.
     */
    private var needsSetup: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new helper is made on every attach; onViewCreated and onResume recreate it only if a
        // teardown has set it to null.
        preferencesHelper = PreferencesHelper(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedAccount = it.getString("SELECTED_ACCOUNT")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // Look up each required view; the id of the first missing one is reported
        var missingId = R.id.accountRecyclerView
        val accountRecyclerView = AppUtils.findChildViewById(R.id.accountRecyclerView, root) as RecyclerView?
        if (accountRecyclerView != null) {
            missingId = R.id.collapsingToolbarLayout
            val collapsingToolbarLayout = AppUtils.findChildViewById(R.id.collapsingToolbarLayout, root) as CollapsingToolbarLayout?
            if (collapsingToolbarLayout != null) {
                missingId = R.id.content
                val content = AppUtils.findChildViewById(R.id.content, root)
                if (content != null) {
                    // Views inside content are searched under content rather than root, so their
                    // failures are tracked in a separate id and reported through content's
                    // resources.
                    var contentMissingId = R.id.dashboardTabLayout
                    var contentBinding: ContentDashboardBinding? = null
                    val tabLayout = AppUtils.findChildViewById(R.id.dashboardTabLayout, content) as TabLayout?
                    if (tabLayout != null) {
                        contentMissingId = R.id.dashboardViewPager
                        val dashboardViewPager = AppUtils.findChildViewById(R.id.dashboardViewPager, content) as ViewPager?
                        if (dashboardViewPager != null) {
                            contentMissingId = R.id.tabLayoutProgressLayout
                            val tabLayoutProgressLayout = AppUtils.findChildViewById(R.id.tabLayoutProgressLayout, content) as ConstraintLayout?
                            if (tabLayoutProgressLayout != null) {
                                // The content view must be a NestedScrollView and the root a
                                // CoordinatorLayout; any other type fails the cast with
                                // ClassCastException rather than the missing-view error.
                                contentBinding = ContentDashboardBinding(content as NestedScrollView, tabLayout,
                                        dashboardViewPager, tabLayoutProgressLayout, 7)
                            }
                        }
                    }
                    if (contentBinding == null) {
                        throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(contentMissingId))
                    }
                    val recyclerViewProgressLayout = AppUtils.findChildViewById(R.id.recyclerViewProgressLayout, root) as ConstraintLayout?
                    if (recyclerViewProgressLayout != null) {
                        binding = DashboardBinding(root as CoordinatorLayout, accountRecyclerView,
                                collapsingToolbarLayout, contentBinding, recyclerViewProgressLayout, 3)
                        return binding!!.root
                    }
                    // Only reached when every other view was found but recyclerViewProgressLayout
                    // was not.
                    missingId = R.id.recyclerViewProgressLayout
                }
            }
        }
        // missingId names the first lookup that failed. For example, if accountRecyclerView is
        // found but collapsingToolbarLayout is not, the message names collapsingToolbarLayout.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        selectedAccount = null
        accountData = null
        accountNumber = null
        preferencesHelper = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        binding?.content?.tabLayout?.setupWithViewPager(null)
        selectedAccount = null
        accountData = null
        accountNumber = null
        preferencesHelper = null
    }

    override fun onResume() {
        super.onResume()

        if (needsSetup) {
            needsSetup = false
            // The three titles are matched to createTabFragments by position, so the order of both
            // lists must stay the same. view!! requires the view to exist when this runs.
            binding?.content?.dashboardViewPager?.adapter = DashboardPagerAdapter(childFragmentManager, createTabFragments(), view!!.context.resources.run { listOf(getString(R.string.actions), getString(R.string.transactions), getString(R.string.details)) })
            binding?.content?.dashboardViewPager?.offscreenPageLimit = 1
            binding?.content?.tabLayout?.setupWithViewPager(binding?.content?.dashboardViewPager)
            // Here the page listener is given INITIAL (0), while the setup in onViewCreated passes
            // 1.
            binding?.content?.dashboardViewPager?.addOnPageChangeListener(PageChangeListener(
                    INITIAL, this))
            preferencesHelper = preferencesHelper ?: PreferencesHelper(
                    requireView().context)

            fetchAccountList()
        }
    }

    override fun onStop() {
        super.onStop()
        // Removing the adapter, the tab link and the listeners before setting needsSetup lets the
        // next onResume attach fresh tab fragments and a single new listener.
        binding?.content?.dashboardViewPager?.adapter = null
        binding?.content?.tabLayout?.setupWithViewPager(null)
        binding?.content?.dashboardViewPager?.clearOnPageChangeListeners()
        needsSetup = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (needsSetup) {
            needsSetup = false
            binding?.content?.dashboardViewPager?.adapter = DashboardPagerAdapter(childFragmentManager, createTabFragments(), view.context.resources.run { listOf(getString(R.string.actions), getString(R.string.transactions), getString(R.string.details)) })
            binding?.content?.dashboardViewPager?.offscreenPageLimit = 1
            binding?.content?.tabLayout?.setupWithViewPager(binding?.content?.dashboardViewPager)
            binding?.content?.dashboardViewPager?.addOnPageChangeListener(PageChangeListener(
                    1, this))
            preferencesHelper = preferencesHelper ?: PreferencesHelper(view.context)

            fetchAccountList()
        }
    }

    /**
     * Makes new instances with empty argument bundles on each call, in the order actions,
     * transactions, details.
     */
    private fun createTabFragments(): List<Fragment> {
        return listOf(DashboardActionsFragment().apply {
            arguments = Bundle()
        }, TransactionHistoryFragment().apply {
            arguments = Bundle()
        }, AccountDetailsFragment().apply {
            arguments = Bundle()
        })
    }

    internal fun hideRecyclerProgress() {
        binding?.recyclerViewProgressLayout?.visibility = View.GONE
    }

    override fun hideTabProgress() {
        binding?.content?.tabLayoutProgressLayout?.visibility = View.GONE
    }

    internal fun fetchAccountList() {
        // The request is sent only when the host is an AppCompatActivity and AppUtils reports a
        // network. Otherwise a non-cancelable dialog is shown.
        if ((activity as? AppCompatActivity)?.let { AppUtils.isNetworkAvailable(it) } == true) {
            // If preferencesHelper is null, every identity field in the request is null.
            val request = ListAccountRequestModel(preferencesHelper?.sessionID, preferencesHelper?.deviceIdentifier, preferencesHelper?.userClientNumber, preferencesHelper?.userIDNumber, preferencesHelper?.userCellNumber)
            binding?.recyclerViewProgressLayout?.visibility = View.VISIBLE
            // The call runs asynchronously, and the response goes to a ResponseCallback holding
            // this fragment. The recycler progress overlay shown just above stays visible until
            // something hides it.
            AppUtils.retrofitProvider.getRetrofit().create(AccountApi::class.java).listAccount(request).enqueue(ResponseCallback(this))
        } else {
            // When the fragment has no context, the method returns without showing a dialog.
            AlertDialog.Builder(context ?: return).apply {
                setTitle(R.string.no_connectivity)
                setMessage(R.string.no_connectivity_message)
                setCancelable(false)
                setPositiveButton(R.string.okay, DialogClickListener(5))
                show()
            }
        }
    }

    /**
     * true shows both the account-list and tab overlays; false hides both through the two hide
     * helpers.
     */
    override fun setLoading(loading: Boolean) {
        if (loading){
            binding?.recyclerViewProgressLayout?.visibility = View.VISIBLE
            binding?.content?.tabLayoutProgressLayout?.visibility = View.VISIBLE
        } else {
            hideRecyclerProgress()
            hideTabProgress()
        }
    }

    companion object {
        /**
         * A null or blank number, such as "  ", does nothing: the selection stays unchanged and no
         * request is sent.
         */
        internal fun fetchAccount(dashboard: DashboardFragment, accountNumber: String?) {
            if (!accountNumber.isNullOrBlank()) {
                dashboard.selectedAccount = accountNumber
                dashboard.accountNumber = accountNumber

                // This request takes userIDNumber before userClientNumber, the reverse of the
                // order used in ListAccountRequestModel.
                val request = GetAccountRequestModel(dashboard.preferencesHelper?.sessionID, dashboard.preferencesHelper?.deviceIdentifier, dashboard.preferencesHelper?.userIDNumber, dashboard.preferencesHelper?.userClientNumber, dashboard.preferencesHelper?.userCellNumber, accountNumber)
                dashboard.binding?.content?.tabLayoutProgressLayout?.visibility = View.VISIBLE
                AppUtils.retrofitProvider.getRetrofit().create(AccountApi::class.java).getAccount(request).enqueue(AccountDataCallback(dashboard,
                        accountNumber))
            }
        }

        /**
         * Passed as the page-listener argument during the onResume setup.
         */
        private const val INITIAL = 0
    }
}
