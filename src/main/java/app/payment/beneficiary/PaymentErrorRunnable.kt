package app.payment.beneficiary

import app.payment.DialogClickListener
import androidx.appcompat.app.AlertDialog
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity
import za.co.zaldetec.finbond.models.ErrorModel

/** The bank refused one payment of the review: its message, or the generic one. */
class PaymentErrorRunnable(private val activity: PayMultipleBeneficiariesActivity, private val error: ErrorModel?) : Runnable {
    override fun run() {
        AppUtils.hideProgress(activity)
        AlertDialog.Builder(activity)
            .setTitle(R.string.error)
            .setMessage(if (error?.errorMessage.isNullOrBlank()) activity.getString(R.string.generic_error) else error?.errorMessage)
            .setCancelable(false)
            .setIcon(R.drawable.ic_finbond_logo_icon)
            .setPositiveButton(R.string.okay, DialogClickListener(9))
            .show()
    }
}
