/*
 * Holds one pay-beneficiary row, building its binding when the holder is constructed. Six child
 * lookups run nested, each only after the previous one found its view, while missingId tracks the
 * lookup in progress. When all six are found, the binding is made with the CardView root. Any
 * absence falls out of the nesting to one NullPointerException naming that view's resource.
 */
package app.payment.beneficiary

import android.view.View
import android.widget.TextView
import app.binding.RowLayoutPayBeneficiaryBinding
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils
import com.google.android.material.button.MaterialButton
import za.co.zaldetec.finbond.R

/**
 * The binding is the only thing this holder stores, so the row views are reached through it.
 */
class PayBeneficiaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    // Fails with the resource name of the first view missing from the layout.
    val binding: RowLayoutPayBeneficiaryBinding = run {
        // missingId is set before each lookup, so the exception names the first absent view;
        // reordering these checks changes which name is reported.
        var missingId = R.id.amountTextView
        // This is the first lookup, so a missing amount view leaves missingId at its initial
        // value.
        val amountTextView = AppUtils.findChildViewById(R.id.amountTextView, view) as TextView?
        if (amountTextView != null) {
            missingId = R.id.beneficiaryRefTextView
            val beneficiaryRefTextView = AppUtils.findChildViewById(R.id.beneficiaryRefTextView, view) as TextView?
            if (beneficiaryRefTextView != null) {
                missingId = R.id.initialsLayout
                // Typed TextView; a view under this id that is not a TextView throws
                // ClassCastException.
                val initialsLayout = AppUtils.findChildViewById(R.id.initialsLayout, view) as TextView?
                if (initialsLayout != null) {
                    missingId = R.id.nameTextView
                    val nameTextView = AppUtils.findChildViewById(R.id.nameTextView, view) as TextView?
                    if (nameTextView != null) {
                        missingId = R.id.payButton
                        // payButton must be a MaterialButton while the other lookups expect
                        // TextView; a different widget type throws ClassCastException from the
                        // cast.
                        val payButton = AppUtils.findChildViewById(R.id.payButton, view) as MaterialButton?
                        if (payButton != null) {
                            missingId = R.id.statementRefTextView
                            val statementRefTextView = AppUtils.findChildViewById(R.id.statementRefTextView, view) as TextView?
                            if (statementRefTextView != null) {
                                // Reached only when all six children exist; the root itself must
                                // be a CardView or this cast throws.
                                return@run RowLayoutPayBeneficiaryBinding(
                                    view as CardView,
                                    amountTextView,
                                    beneficiaryRefTextView,
                                    initialsLayout,
                                    nameTextView,
                                    payButton,
                                    statementRefTextView,
                                    7
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, with nameTextView absent, missingId was set to it just before its lookup.
        // The message therefore gives its resource name, and the later lookups never run.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
