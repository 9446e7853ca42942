/*
 * Once the bank accepts a change, writes the confirmed amount into the shown limit, clears its
 * editing flag, redraws the fragment's list and shows a success dialog. kind picks which of the
 * limit's two amounts is written; any kind other than 2 writes the transaction amount.
 */
package app.limits

import androidx.activity.createAlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ChangeAccountLimitDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitModel

/**
 * A limit the bank has changed: kind 2 a daily limit (DailyLimitsFragment), kind 3 the
 * transaction limit (TransactionLimitFragment). The amount the bank confirms goes into the
 * limit, its row closes its editor, and a success dialog is shown.
 */
class LimitChangedRunnable(
    val fragment: Fragment,
    val limit: ListAccountLimitModel?,
    val data: ChangeAccountLimitDataModel?,
    val kind: Int
) : Runnable {
    override fun run() {
        // A fragment no longer attached to an activity ends the run here, leaving the progress
        // shown and showing no dialog.
        val activity = fragment.activity ?: return
        AppUtils.hideProgress(activity)
        // Without data in the reply the row keeps the amount that was sent.
        if (kind == 2) data?.dailyLimitAmount?.let { limit?.dailyLimitAmount = it }
        else data?.transactionLimitAmount?.let { limit?.transactionLimitAmount = it }
        // Cleared even when the reply had no data, so the row leaves edit mode either way.
        limit?.isEditing = false
        // Each tab's root view is its list.
        (fragment.view as RecyclerView?)?.adapter?.notifyDataSetChanged()
        val dialog = createAlertDialog(activity, R.string.success, R.string.limit_changed, false, R.drawable.ic_finbond_logo_icon)
        // The OK button only dismisses the dialog.
        dialog.setPositiveButton(R.string.okay, DialogClickListener(kind))
        dialog.show()
    }
}
