/*
 * Builds the row holder for the amount-entry list: it resolves every child view of the row layout,
 * bundles them into a binding and attaches three text watchers. Each lookup must succeed, so a
 * layout missing any listed view fails at holder creation with a NullPointerException naming the
 * resource. The watchers are created once per holder and stay attached while RecyclerView reuses
 * it. BeneficiaryAmountAdapter only updates their position and change count on each bind. All
 * three share the same adapter and the same required-field string.
 */
package app.payment.beneficiary

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.SetBeneficiaryAmountRowBinding
import app.coroutines.AppUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import za.co.zaldetec.finbond.R

/**
 * Exposes the binding and the three watchers as public fields so the adapter can reach them during
 * bind.
 */
class AmountBeneficiaryViewHolder(adapter: BeneficiaryAmountAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: SetBeneficiaryAmountRowBinding
    val amountWatcher: BeneficiaryFieldWatcher
    val beneficiaryRefWatcher: BeneficiaryFieldWatcher
    val ownStatementRefWatcher: BeneficiaryFieldWatcher

    init {
        // Loaded once per holder and passed to each of the three watchers below.
        val required = itemView.context.resources.getString(R.string.required_field)
        // Error raised when a view the row layout needs is absent
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

        // A null lookup becomes a NullPointerException naming the id. A non-null view of another
        // class fails the cast with a ClassCastException instead.
        val amountEditText = AppUtils.findChildViewById(R.id.amountEditText, itemView) as TextInputEditText?
            ?: throw missingView(R.id.amountEditText)
        val amountTextInputLayout = AppUtils.findChildViewById(R.id.amountTextInputLayout, itemView) as TextInputLayout?
            ?: throw missingView(R.id.amountTextInputLayout)
        val beneficiaryRefEditText = AppUtils.findChildViewById(R.id.beneficiaryRefEditText, itemView) as TextInputEditText?
            ?: throw missingView(R.id.beneficiaryRefEditText)
        val beneficiaryRefInputLayout = AppUtils.findChildViewById(R.id.beneficiaryRefInputLayout, itemView) as TextInputLayout?
            ?: throw missingView(R.id.beneficiaryRefInputLayout)
        // Construction fails if the constraint layout or the divider is absent, even though the
        // binding takes neither of them.
        AppUtils.findChildViewById(R.id.constraintLayout, itemView) as ConstraintLayout?
            ?: throw missingView(R.id.constraintLayout)
        AppUtils.findChildViewById(R.id.divider, itemView)
            ?: throw missingView(R.id.divider)
        val initialsLayout = AppUtils.findChildViewById(R.id.initialsLayout, itemView) as TextView?
            ?: throw missingView(R.id.initialsLayout)
        val lastPaymentAmountTextView = AppUtils.findChildViewById(R.id.lastPaymentAmountTextView, itemView) as TextView?
            ?: throw missingView(R.id.lastPaymentAmountTextView)
        val lastPaymentCheckBox = AppUtils.findChildViewById(R.id.lastPaymentCheckBox, itemView) as AppCompatCheckBox?
            ?: throw missingView(R.id.lastPaymentCheckBox)
        val lastPaymentDateTextView = AppUtils.findChildViewById(R.id.lastPaymentDateTextView, itemView) as TextView?
            ?: throw missingView(R.id.lastPaymentDateTextView)
        val nameTextView = AppUtils.findChildViewById(R.id.nameTextView, itemView) as TextView?
            ?: throw missingView(R.id.nameTextView)
        val ownStatementRefEditText = AppUtils.findChildViewById(R.id.ownStatementRefEditText, itemView) as TextInputEditText?
            ?: throw missingView(R.id.ownStatementRefEditText)
        val ownStatementRefInputLayout = AppUtils.findChildViewById(R.id.ownStatementRefInputLayout, itemView) as TextInputLayout?
            ?: throw missingView(R.id.ownStatementRefInputLayout)
        val removeImageButton = AppUtils.findChildViewById(R.id.removeImageButton, itemView) as AppCompatImageButton?
            ?: throw missingView(R.id.removeImageButton)
        // Argument order must match the binding's constructor. Several arguments share a type
        // (three edit texts, three input layouts, four text views), so a swap would still compile
        // but wire the wrong views.
        binding = SetBeneficiaryAmountRowBinding(amountEditText, amountTextInputLayout, beneficiaryRefEditText,
            beneficiaryRefInputLayout, initialsLayout, lastPaymentAmountTextView, lastPaymentCheckBox,
            lastPaymentDateTextView, nameTextView, ownStatementRefEditText, ownStatementRefInputLayout,
            removeImageButton)
        // Each watcher gets the field it edits, the shared required string, and its own layout and
        // edit text. It is attached right after creation, so every later setText on that field
        // reaches it, including the calls made in onBindViewHolder.
        amountWatcher = BeneficiaryFieldWatcher(adapter, InputField.AMOUNT, required, binding.amountTextInputLayout, binding.amountEditText)
        binding.amountEditText.addTextChangedListener(amountWatcher)
        beneficiaryRefWatcher = BeneficiaryFieldWatcher(adapter, InputField.BENEFICIARY_REFERENCE, required, binding.beneficiaryRefInputLayout, binding.beneficiaryRefEditText)
        binding.beneficiaryRefEditText.addTextChangedListener(beneficiaryRefWatcher)
        ownStatementRefWatcher = BeneficiaryFieldWatcher(adapter, InputField.OWN_STATEMENT_REFERENCE, required, binding.ownStatementRefInputLayout, binding.ownStatementRefEditText)
        binding.ownStatementRefEditText.addTextChangedListener(ownStatementRefWatcher)
    }
}
