/*
 * Serves three row kinds from one adapter. The private constructor stores a kind code, the item
 * list and a callback typed Any?, and each public constructor fixes the code from its parameter
 * types. Every method branches on the stored code, so all rows of one instance are the same kind,
 * and the callback is cast back to its real type only when a row is bound.
 */
package app.ui.adapters

import accountdetails.DashboardActionListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.SwitchLambda
import app.coroutines.AppUtils
import app.payment.beneficiary.ResultViewHolder
import app.profile.LanguagePickListener
import app.profile.LanguageListDialog
import app.profile.TextItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel
import za.co.zaldetec.finbond.models.request_and_responses.MultipleBeneficiaryResponseModel

/** Serves one of three row kinds, chosen by [viewType]: dashboard actions, payment results or languages. */
class MultiTypeAdapter private constructor(val viewType: Int, val items: List<*>?, val callback: Any?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kind 0: items are string resource ids, and the list must be non-null.
     */
    constructor(items: List<Int>, callback: DashboardActionListener?) : this(0, items, callback)
    /**
     * Kind 1: the list may be null; the callback is later invoked as a function from beneficiary
     * number to beneficiary.
     */
    constructor(items: List<MultipleBeneficiaryResponseModel>?, callback: SwitchLambda) : this(1, items, callback)
    /**
     * Kind 2: pairs whose first value is the text shown; the dialog is the click target.
     */
    constructor(callback: LanguageListDialog?, items: List<Pair<String?, String>>) :
            this(2, items, callback)

    override fun getItemCount(): Int {
        return when (viewType) {
            // Kinds 0 and 2 throw on a null list; only kind 1 shows zero rows for null.
            0 -> items!!.size
            1 -> items?.size ?: 0
            else -> items!!.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        // Uses the stored kind and ignores RecyclerView's viewType parameter, which stays 0
        // because getItemViewType is not overridden.
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_layout_list_action, parent, false
                )
                ActionViewHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_layout_payment_result, parent, false
                )
                ResultViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.fragment_language_list_dialog_item, parent, false
                )
                TextItemViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                holder as ActionViewHolder
                // Each item is a string resource id, read through Number and then toInt().
                val item = (items!![position] as Number).toInt()
                val actionTextView = holder.binding.actionTextView
                actionTextView.text = actionTextView.context?.resources?.getString(item)
                holder.itemView.setOnClickListener(ActionRowClickListener(this, holder))
            }

            1 -> {
                holder as ResultViewHolder
                val item = items?.get(position) as MultipleBeneficiaryResponseModel?
                if (item?.error != null) {
                    // A failed row takes its display data from the callback's lookup by
                    // beneficiary number instead of from item.processed.
                    val beneficiary = (callback as ((String?) -> ListClientBeneficiaryModel?)).invoke(item.beneficiaryNumber)

                    // Shows "-" when the beneficiary or its name is missing.
                    holder.binding.initialsLayout.text = beneficiary?.beneficiaryName?.let { AppUtils.getInitials(it) } ?: "-"
                    holder.binding.nameTextView.text = beneficiary?.beneficiaryName
                    holder.binding.secondaryTextView.text = beneficiary?.ownStatementReference
                    holder.binding.tertiaryTextView.text = beneficiary?.amount?.let { AppUtils.formatAmount(it) }

                    holder.binding.errorTextView.text = item.error.errorMessage
                    holder.binding.errorTextView.visibility = View.VISIBLE
                    // Only errorType "W" shows the duplicate label; set on every failed bind
                    // because holders are reused.
                    holder.binding.duplicateTextView.visibility = if(item.error.errorType == "W") View.VISIBLE else View.GONE

                    holder.binding.initialsLayout.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorRed))
                    holder.binding.initialsLayout.background = AppCompatResources.getDrawable(holder.itemView.context, R.drawable.circular_text_view_background_red)
                    holder.binding.resultStatusTextView.text = holder.itemView.context.resources.getString(R.string.failed)
                } else {
                    // A null item also takes this branch and then shows "-" with empty texts.
                    holder.binding.initialsLayout.text =
                        item?.processed?.data?.beneficiaryName?.let { AppUtils.getInitials(it) } ?: "-"
                    holder.binding.nameTextView.text = item?.processed?.data?.beneficiaryName
                    holder.binding.secondaryTextView.text = item?.processed?.data?.ownStatementReference
                    holder.binding.tertiaryTextView.text = item?.processed?.data?.amount?.let { AppUtils.formatAmount(it) }

                    holder.binding.errorTextView.visibility = View.GONE
                    holder.binding.duplicateTextView.visibility = View.GONE

                    // The success branch hides both labels because holders may be reused from
                    // failed rows. Status "ZG001" is shown in green; any other status shows its code,
                    // without the failed row's colour and background.
                    val paymentStatus = item?.processed?.advisory?.paymentStatus
                    if (paymentStatus == "ZG001"){
                        holder.binding.initialsLayout.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorGreen))
                        holder.binding.initialsLayout.background = AppCompatResources.getDrawable(holder.itemView.context, R.drawable.circular_text_view_background_green)
                        holder.binding.resultStatusTextView.text = holder.itemView.context.resources.getString(R.string.ZG001)
                    } else {
                        // Copies the name's colours to undo any red or green left from a reused
                        // row.
                        holder.binding.initialsLayout.setTextColor(holder.binding.nameTextView.textColors)
                        // Clears the circular background for the same reason.
                        holder.binding.initialsLayout.background = null
                        holder.binding.resultStatusTextView.text = paymentStatus
                    }
                }
            }

            else -> {
                holder as TextItemViewHolder
                // Unchecked cast; a null first value just shows empty text.
                val item = items!![position] as Pair<String, String>
                holder.textView.text = item.first
                // The callback must be a non-null LanguageListDialog here, or the cast throws.
                holder.textView.setOnClickListener(
                    LanguagePickListener(callback as LanguageListDialog, this, holder)
                )
            }
        }

    }
}
