/*
 * Shows the duplicate warning on the host after hiding its progress. The user either sends the
 * request again through ConfirmPaymentListener or cancels. Because the dialog is not cancellable,
 * Back and outside touches do not close it.
 */
package app.payment.beneficiary

import app.payment.DialogClickListener
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import app.coroutines.AppUtils
import base.PaymentBaseActivity
import za.co.zaldetec.finbond.R

/**
 * The bank warned that the payment looks like one already made: "acknowledge" sends the same
 * request again through ConfirmPaymentListener(host, model, kind), which the caller has marked as
 * acknowledged.
 */
class DuplicatePaymentRunnable(
    private val host: PaymentBaseActivity,
    private val model: Parcelable,
    private val kind: Int
) : Runnable {
    override fun run() {
        AppUtils.hideProgress(host)
        // Cancel only dismisses, so nothing is sent again.
        AlertDialog.Builder(host)
            .setTitle(R.string.error)
            .setMessage(R.string.duplicate_message)
            .setCancelable(false)
            .setIcon(R.drawable.ic_finbond_logo_icon)
            .setPositiveButton(R.string.acknowledge_process, ConfirmPaymentListener(host, model, kind))
            .setNegativeButton(R.string.cancel, DialogClickListener(7))
            .show()
    }
}
