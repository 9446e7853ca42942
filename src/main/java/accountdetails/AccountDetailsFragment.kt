/*
 * Shows one account's details as a read-only form inside a parent fragment. onCreateView inflates
 * the layout, checks that every needed child view exists with the expected type, and wraps them in
 * a binding that stays valid until onDestroyView. onViewCreated wires the edit-name button and
 * blocks typing in the form. loadAccountData pulls the account data and number from the parent
 * fragment and passes them to bindAccountDetails. bindAccountDetails fills each field, turning
 * balances, dates, status codes and product codes into display text.
 */
package accountdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.view.iterator
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.FragmentAccountDetailsBinding
import utils.findChildViewById
import utils.formatDate
import utils.formatMoney
import utils.parseDate
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.GetAccountDataModel
import za.co.zaldetec.finbond.utilities.PreferencesHelper

/**
 * Hosted as a child of a fragment that implements AccountDataOwner. loadAccountData reads from
 * that parent, so it gets nothing when the fragment sits anywhere else.
 */
class AccountDetailsFragment : Fragment(), AccountDetailsContract {
    /**
     * Created in onAttach from the attaching context. Set back to null in both onDestroyView and
     * onDetach, so it is null once the view is gone, even while the fragment is still attached.
     */
    internal var preferencesHelper: PreferencesHelper? = null
    /**
     * Non-null only between onCreateView and onDestroyView. onViewCreated dereferences it with !!,
     * while bindAccountDetails uses ?. so a late call after the view is destroyed does nothing.
     */
    internal var binding: FragmentAccountDetailsBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        preferencesHelper = PreferencesHelper(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Adding it here too would make the view attach twice.
        val view: View = inflater.inflate(R.layout.fragment_account_details, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun requireChild(id: Int): View = findChildViewById(id, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // Each cast throws ClassCastException if the layout declares a different widget type for
        // that id. A missing id fails earlier with the resource name in the message.
        val availableBalanceEditText = requireChild(R.id.availableBalanceEditText) as TextInputEditText
        val availableBalanceTextInputLayout =
            requireChild(R.id.availableBalanceTextInputLayout) as TextInputLayout
        val currentBalanceEditText = requireChild(R.id.currentBalanceEditText) as TextInputEditText
        val currentBalanceInputLayout = requireChild(R.id.currentBalanceInputLayout) as TextInputLayout
        val detailsLinearLayout = requireChild(R.id.detailsLinearLayout) as LinearLayout
        val editAccountNameButton = requireChild(R.id.editAccountNameButton) as ImageButton
        val lastTransactionDateEditText =
            requireChild(R.id.lastTransactionDateEditText) as TextInputEditText
        // The result is discarded. The call still makes onCreateView fail if this layout is
        // missing or has the wrong type, even though the binding does not hold it.
        requireChild(R.id.lastTransactionDateTextInputLayout) as TextInputLayout
        val nameEditText = requireChild(R.id.nameEditText) as TextInputEditText
        requireChild(R.id.nameTextInputLayout) as TextInputLayout
        val productEditText = requireChild(R.id.productEditText) as TextInputEditText
        val productTextInputLayout = requireChild(R.id.productTextInputLayout) as TextInputLayout
        val startDateEditText = requireChild(R.id.startDateEditText) as TextInputEditText
        val startDateTextInputLayout = requireChild(R.id.startDateTextInputLayout) as TextInputLayout
        val statusEditText = requireChild(R.id.statusEditText) as TextInputEditText
        requireChild(R.id.statusTextInputLayout) as TextInputLayout

        // The arguments are positional, so their order must match the binding constructor's
        // parameters exactly. The root cast requires the layout's top element to be a
        // NestedScrollView.
        binding = FragmentAccountDetailsBinding(
            view as NestedScrollView,
            availableBalanceEditText,
            availableBalanceTextInputLayout,
            currentBalanceEditText,
            currentBalanceInputLayout,
            detailsLinearLayout,
            editAccountNameButton,
            lastTransactionDateEditText,
            nameEditText,
            productEditText,
            productTextInputLayout,
            startDateEditText,
            startDateTextInputLayout,
            statusEditText
        )
        // Returning the binding's root hands back the same inflated view, now held by the binding.
        return binding!!.root
    }

    /**
     * Drops the view references so the destroyed view tree is not kept alive by the fragment.
     * After this, binding-guarded calls become no-ops until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        preferencesHelper = null
        binding = null
    }

    /**
     * Clears the helper again, covering the case where the fragment detaches without its view
     * being recreated.
     */
    override fun onDetach() {
        super.onDetach()
        preferencesHelper = null
    }

    /**
     * Runs after onCreateView has set binding, which is why the !! below holds on a normal
     * lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // The listener receives the fragment itself, so it can act on this fragment when the
            // button is pressed.
            editAccountNameButton.setOnClickListener(EditNameClickListener(this@AccountDetailsFragment))
            // With no key listener, the keyboard cannot change the name text. The name field is
            // not disabled here, only made non-typeable.
            nameEditText.keyListener = null
            // This disables the edit text of each TextInputLayout that sits directly in
            // detailsLinearLayout, which makes it read-only.
            for (view in detailsLinearLayout) {
                // Children that are not TextInputLayout are skipped. Layouts nested deeper inside
                // other groups are not reached by this loop.
                if (view is TextInputLayout) {
                    // listOfNotNull turns the nullable editText into a list of zero or one item. A
                    // layout with no edit text is then skipped without a null check.
                    for (item in listOfNotNull(view.editText)) {
                        (item as? TextInputEditText)?.isEnabled = false
                        (item as? TextInputEditText)?.keyListener = null
                    }
                }
            }
        }
    }

    /**
     * If the parent is missing or is not an AccountDataOwner, all three values are null. Every
     * field then shows empty text, a dash string or "--".
     */
    override fun loadAccountData() {
        val dashboardFragment = parentFragment as? AccountDataOwner
        val accountData = dashboardFragment?.accountData
        val accountNumber = dashboardFragment?.accountNumber
        // The displayed name comes from accountData.accountName, not from a separate source.
        bindAccountDetails(accountData?.accountName, accountData, accountNumber)
    }

    /**
     * accountName and accountData are both nullable. Each field falls back on its own, so partial
     * data fills what it can.
     */
    override fun bindAccountDetails(
        accountName: String?,
        accountData: GetAccountDataModel?,
        accountNumber: String?
    ) {
        binding?.run {
            // A null name sets empty text.
            nameEditText.setText(accountName)

            // A null balance skips formatMoney and sets empty text. Ledger balance feeds the
            // current field and available balance feeds the available field.
            currentBalanceEditText.setText(accountData?.ledgerBalance?.formatMoney())
            availableBalanceEditText.setText(accountData?.availableBalance?.formatMoney())

            // The status code is matched exactly and case-sensitively against the listed codes.
            // For example, "ZG001" shows R.string.ZG001, while "zg001", an unlisted code or null
            // shows R.string.dash. If context is null, as when the fragment is detached, getString
            // is skipped and the field shows "".
            statusEditText.setText(
                context?.resources?.getString(
                    when (accountData?.accountStatus) {
                        "ZG001" -> R.string.ZG001
                        "ZG002" -> R.string.ZG002
                        "ZG003" -> R.string.ZG003
                        "ZG004" -> R.string.ZG004
                        "ZG005" -> R.string.ZG005
                        "ZG006" -> R.string.ZG006
                        "ZG007" -> R.string.ZG007
                        "ZG009" -> R.string.ZG009
                        "ZG059" -> R.string.ZG059
                        "ZG066" -> R.string.ZG066
                        "ZG073" -> R.string.ZG073
                        "ZG090" -> R.string.ZG090
                        "ZG100" -> R.string.ZG100
                        "ZG107" -> R.string.ZG107
                        "ZG169" -> R.string.ZG169
                        "ZG179" -> R.string.ZG179
                        "ZG010" -> R.string.ZG010
                        "ZG011" -> R.string.ZG011
                        "ZG012" -> R.string.ZG012
                        "ZG013" -> R.string.ZG013
                        "ZG014" -> R.string.ZG014
                        "ZG015" -> R.string.ZG015
                        "ZG016" -> R.string.ZG016
                        "ZG017" -> R.string.ZG017
                        "ZG018" -> R.string.ZG018
                        "ZG019" -> R.string.ZG019
                        "ZG092" -> R.string.ZG092
                        "ZG093" -> R.string.ZG093
                        "ZG094" -> R.string.ZG094
                        "ZG095" -> R.string.ZG095
                        "ZG096" -> R.string.ZG096
                        "ZG097" -> R.string.ZG097
                        "ZG098" -> R.string.ZG098
                        "ZG099" -> R.string.ZG099
                        "ZG110" -> R.string.ZG110
                        "ZG111" -> R.string.ZG111
                        "ZG112" -> R.string.ZG112
                        "ZG113" -> R.string.ZG113
                        "ZG114" -> R.string.ZG114
                        "ZG180" -> R.string.ZG180
                        "ZG181" -> R.string.ZG181
                        "ZG182" -> R.string.ZG182
                        "ZG183" -> R.string.ZG183
                        "ZG900" -> R.string.ZG900
                        "ZG901" -> R.string.ZG901
                        "ZG902" -> R.string.ZG902
                        "ZG951" -> R.string.ZG951
                        "ZG952" -> R.string.ZG952
                        "ZG953" -> R.string.ZG953
                        "ZG954" -> R.string.ZG954
                        "ZG955" -> R.string.ZG955
                        "ZG020" -> R.string.ZG020
                        "ZG021" -> R.string.ZG021
                        "ZG022" -> R.string.ZG022
                        "ZG023" -> R.string.ZG023
                        "ZG024" -> R.string.ZG024
                        "ZG025" -> R.string.ZG025
                        "ZG026" -> R.string.ZG026
                        "ZG027" -> R.string.ZG027
                        "ZG028" -> R.string.ZG028
                        "ZG029" -> R.string.ZG029
                        "ZG030" -> R.string.ZG030
                        "ZG031" -> R.string.ZG031
                        "ZG032" -> R.string.ZG032
                        "ZG033" -> R.string.ZG033
                        "ZG034" -> R.string.ZG034
                        "ZG035" -> R.string.ZG035
                        "ZG036" -> R.string.ZG036
                        "ZG037" -> R.string.ZG037
                        "ZG038" -> R.string.ZG038
                        "ZG039" -> R.string.ZG039
                        "ZG040" -> R.string.ZG040
                        "ZG041" -> R.string.ZG041
                        "ZG042" -> R.string.ZG042
                        "ZG043" -> R.string.ZG043
                        "ZG044" -> R.string.ZG044
                        "ZG045" -> R.string.ZG045
                        "ZG050" -> R.string.ZG050
                        "ZG051" -> R.string.ZG051
                        "ZG052" -> R.string.ZG052
                        "ZG053" -> R.string.ZG053
                        "ZG054" -> R.string.ZG054
                        "ZG055" -> R.string.ZG055
                        "ZG056" -> R.string.ZG056
                        "ZG062" -> R.string.ZG062
                        "ZG063" -> R.string.ZG063
                        "ZG064" -> R.string.ZG064
                        "ZG068" -> R.string.ZG068
                        "ZG069" -> R.string.ZG069
                        "ZG078" -> R.string.ZG078
                        "ZG079" -> R.string.ZG079
                        "ZG080" -> R.string.ZG080
                        "ZG081" -> R.string.ZG081
                        "ZG082" -> R.string.ZG082
                        "ZG083" -> R.string.ZG083
                        "ZG084" -> R.string.ZG084
                        "ZG085" -> R.string.ZG085
                        "ZG086" -> R.string.ZG086
                        "ZG087" -> R.string.ZG087
                        "ZG088" -> R.string.ZG088
                        "ZG089" -> R.string.ZG089
                        else -> R.string.dash
                    }
                ) ?: ""
            )

            // The date is parsed and then re-formatted. If the date is absent, or parseDate or
            // formatDate returns null, the field shows "--". The start date below follows the same
            // rule.
            lastTransactionDateEditText.setText(accountData?.lastTransactionDate?.parseDate()
                ?.formatDate() ?: "--")
            startDateEditText.setText(accountData?.accountStartDate?.parseDate()
                ?.formatDate() ?: "--")
            // The product code uses the same lookup as status: an exact match picks its string,
            // anything else picks R.string.dash, and a null context gives "".
            productEditText.setText(
                context?.resources?.getString(
                    when (accountData?.productCode) {
                        "PR001" -> R.string.PR001
                        "PR002" -> R.string.PR002
                        "PR004" -> R.string.PR004
                        "PR005" -> R.string.PR005
                        "PR008" -> R.string.PR008
                        "PR019" -> R.string.PR019
                        "PR020" -> R.string.PR020
                        "PR027" -> R.string.PR027
                        "PR028" -> R.string.PR028
                        "PR042" -> R.string.PR042
                        "PR048" -> R.string.PR048
                        "PR050" -> R.string.PR050
                        "PR051" -> R.string.PR051
                        "PR104" -> R.string.PR104
                        "PR105" -> R.string.PR105
                        "PR106" -> R.string.PR106
                        "PR996" -> R.string.PR996
                        "PR997" -> R.string.PR997
                        "PR998" -> R.string.PR998
                        else -> R.string.dash
                    }
                ) ?: ""
            )
        }
    }

    companion object {
        const val ZERO = 0

    }

}
