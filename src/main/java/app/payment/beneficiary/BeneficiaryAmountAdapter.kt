/*
 * Binds a beneficiary's display fields into an AmountBeneficiaryViewHolder and seeds the row's
 * three input fields from the model. Before each setText, it points that field's watcher at the
 * holder's current position and clears its change count. This order matters because setText
 * notifies the watcher attached when the holder was created. The list is mutable and may be null,
 * in which case the adapter reports no rows.
 */
package app.payment.beneficiary

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel

class BeneficiaryAmountAdapter(val items: MutableList<ListClientBeneficiaryModel>?, val mListener: (ListClientBeneficiaryModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_layout_set_beneficiary_amount, parent, false)
        return AmountBeneficiaryViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val beneficiaryHolder = holder as AmountBeneficiaryViewHolder
        val beneficiary = items?.get(position)
        val binding = beneficiaryHolder.binding
        binding.initialsLayout.text = beneficiary?.beneficiaryName?.let { AppUtils.getInitials(it) } ?: "-"
        binding.nameTextView.text = beneficiary?.beneficiaryName

        /* Dates */
        val date = beneficiary?.lastPaymentDate?.let { AppUtils.parseDate(it) }
        // Unlike BeneficiaryAdapter, there is no dash fallback here: a null date or a null parse
        // result leaves the field empty.
        binding.lastPaymentDateTextView.text = date?.let { AppUtils.formatDate(it) }

        /* Amounts */
        val amount = beneficiary?.lastPaymentAmount?.let { AppUtils.formatCurrency(it) }
        binding.lastPaymentAmountTextView.text = amount
        binding.removeImageButton.setOnClickListener(BeneficiaryRowClickListener(3, this, beneficiaryHolder))
        // Must come before the setText below. Otherwise the watcher would react to the
        // programmatic text with the position and count left over from the row this holder showed
        // before.
        beneficiaryHolder.amountWatcher.apply {
            this.position = beneficiaryHolder.adapterPosition
            changeCount = 0
        }
        /* Amounts input */
        binding.amountEditText.setText(beneficiary?.amount?.let { AppUtils.formatAmount(it) } ?: AppUtils.formatAmount("0.00"))
        binding.amountEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        beneficiaryHolder.beneficiaryRefWatcher.apply {
            this.position = beneficiaryHolder.adapterPosition
            changeCount = 0
        }
        binding.beneficiaryRefEditText.setText(beneficiary?.beneficiaryReference)
        beneficiaryHolder.ownStatementRefWatcher.apply {
            this.position = beneficiaryHolder.adapterPosition
            changeCount = 0
        }
        val statementReference = beneficiary?.ownStatementReference
        binding.ownStatementRefEditText.setText(statementReference)
        // Replaced on every bind so the listener holds this row's holder.
        binding.lastPaymentCheckBox.setOnCheckedChangeListener(BeneficiaryCheckedListener(this, beneficiaryHolder))
    }
}
