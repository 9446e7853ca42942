/*
 * Two RecyclerView adapters render beneficiary rows from the same list model. BeneficiaryAdapter
 * shows initials, name, last payment date and amount, plus a tick button whose image reflects the
 * item's selection. PayBeneficiaryAdapter shows the references and amount beside a pay button.
 * Both treat a null list as empty and show "-" for initials when the name is null. Both hand row
 * clicks to BeneficiaryRowClickListener along with the adapter and holder, using codes 4 and 5
 * respectively.
 */
package app.payment.beneficiary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel
import app.coroutines.AppUtils

/**
 * JvmOverloads generates Java constructors that omit the defaulted callback and selectable flag.
 */
class BeneficiaryAdapter @JvmOverloads constructor(val items: List<ListClientBeneficiaryModel>?, val onItemSelected: ((Any?) -> Any?)? = null, val selectable: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_layout_beneficiary, parent, false)
        return BeneficiaryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val beneficiaryHolder: BeneficiaryViewHolder = holder as BeneficiaryViewHolder
        val beneficiary = items?.get(position)
        val binding = beneficiaryHolder.binding
        binding.initialsLayout.text = beneficiary?.beneficiaryName?.let { AppUtils.getInitials(it) } ?: "-"
        binding.nameTextView.text = beneficiary?.beneficiaryName

        /* Dates */
        binding.lastPaymentDateTextView.text = beneficiary?.lastPaymentDate?.let { AppUtils.parseDate(it) }
            ?.let { AppUtils.formatDate(it) }
            ?: beneficiaryHolder.itemView.context.resources.getString(R.string.dash)

        /* Amounts */
        val amount = beneficiary?.lastPaymentAmount?.let { AppUtils.formatCurrency(it) }
        // The date above also shows the dash when parseDate or formatDate yields null, not only
        // when the stored date is null.
        binding.lastPaymentAmountTextView.text = amount
        // A missing date shows the dash string, while a missing amount stays empty.
        val tickButton = binding.tickImageButton
        // The selection flag is read at the holder's bindingAdapterPosition. Anything other than
        // true, including a null item or a null flag, shows the unselected icon.
        if (items?.get(beneficiaryHolder.bindingAdapterPosition)?.isSelected == true) {
            tickButton.setImageDrawable(ContextCompat.getDrawable(beneficiaryHolder.itemView.context, R.drawable.ic_finbond_check_selected))
        } else {
            tickButton.setImageDrawable(ContextCompat.getDrawable(beneficiaryHolder.itemView.context,
                R.drawable.ic_finbond_check_not_selected))
        }
        // Set on every bind, replacing the listener from the holder's previous use. Code 4 is
        // passed through unchanged to BeneficiaryRowClickListener.
        tickButton.setOnClickListener(BeneficiaryRowClickListener(4, this, beneficiaryHolder))
    }
}

class PayBeneficiaryAdapter(
    val items: List<ListClientBeneficiaryModel>?,
    mListener: Function1<ListClientBeneficiaryModel, Any?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val listener: Function1<ListClientBeneficiaryModel, Any?> = mListener

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_layout_pay_beneficiary, parent, false)
        return PayBeneficiaryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns PayBeneficiaryViewHolder, so this cast matches every
        // holder.
        val viewHolder = holder as PayBeneficiaryViewHolder
        val current = items?.get(position)
        // Uses the same initials fallback as BeneficiaryAdapter. The amount below uses
        // formatAmount, not the formatCurrency used for last payments.
        viewHolder.binding.initialsLayout.text = current?.beneficiaryName?.let { AppUtils.getInitials(it) } ?: "-"
        viewHolder.binding.nameTextView.text = current?.beneficiaryName
        viewHolder.binding.statementRefTextView.text = current?.ownStatementReference
        viewHolder.binding.beneficiaryRefTextView.text = current?.beneficiaryReference
        viewHolder.binding.amountTextView.text = current?.amount?.let { AppUtils.formatAmount(it) }
        // Rebound on every bind, like the tick button, but with code 5.
        viewHolder.binding.payButton.setOnClickListener(BeneficiaryRowClickListener(5, this, viewHolder))
    }
}
