package app.payment.beneficiary

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel

class BeneficiaryAdapter2(
    val items: List<ListClientBeneficiaryModel>?,
    mListener: Function1<ListClientBeneficiaryModel, Any?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val listener: Function1<ListClientBeneficiaryModel, Any?> = mListener

    /**
     * A null items list counts as empty, so no rows are bound.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the row its layout params.
        val view = inflater.inflate(R.layout.row_layout_pay_beneficiary, parent, false)
        return BeneficiaryViewHolder2(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns BeneficiaryViewHolder2, so this cast matches every
        // holder.
        val viewHolder = holder as BeneficiaryViewHolder2
        val current = items?.get(position)
        (viewHolder.binding.e as TextView).text = current?.beneficiaryName?.let { AppUtils.getInitials(it) } ?: "-"
        (viewHolder.binding.f as TextView).text = current?.beneficiaryName
        (viewHolder.binding.h as TextView).text = current?.ownStatementReference
        (viewHolder.binding.d as TextView).text = current?.beneficiaryReference
        // A null amount leaves the field empty.
        viewHolder.binding.b.text = current?.amount?.let { AppUtils.formatAmount(it) }
        (viewHolder.binding.g as MaterialButton).setOnClickListener(BeneficiaryRowClickListener(5, this, viewHolder))
    }
}
