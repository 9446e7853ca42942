/*
 * Ties a row's checkbox to its amount field. Checking copies the item's last payment amount, with
 * two decimals, onto the item and into the field, then locks the field. Unchecking unlocks the
 * field and keeps the text.
 */
package app.payment.beneficiary

import android.widget.CompoundButton

class BeneficiaryCheckedListener(val adapter: BeneficiaryAmountAdapter, val holder: AmountBeneficiaryViewHolder): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // A null last payment falls back to 0.0, which formats as 0.00.
            val lastPaymentAmountFormatted = "%.2f".format(adapter.items?.get(holder.adapterPosition)?.lastPaymentAmount?.toDouble() ?: 0.0)

            val item = adapter.items?.get(holder.adapterPosition)
            item?.amount = lastPaymentAmountFormatted

            holder.binding.amountEditText.setText(lastPaymentAmountFormatted)

            holder.binding.amountEditText.isEnabled = false
            holder.binding.amountEditText.isFocusable = false
        } else {
            holder.binding.amountEditText.isEnabled = true
            holder.binding.amountEditText.isFocusableInTouchMode = true
        }
    }
}
