/*
 * Shows a non-cancelable generic error dialog on the dashboard fragment after a request fails
 * outright. Mode 0 hides the tab progress and gives the OK button DialogClickListener(7). Every
 * other mode hides the recycler progress and uses DialogClickListener(10). If the fragment has no
 * context, no dialog is shown, but the progress is still hidden. The callbacks post it via
 * runOnUiThread.
 */
package accountdetails

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R

class GenericErrorRunnable(private val fragment: DashboardFragment, private val mode: Int) :
    Runnable { //mode 0 = account data request failed, other modes = the request of ResponseCallback failed

    override fun run() {
        when (mode) {
            0 -> {
                fragment.hideTabProgress()
                fragment.context?.let {
                    val alert = AlertDialog.Builder(it)
                        .setTitle(R.string.error)
                        .setMessage(R.string.generic_error)
                        .setCancelable(false)
                        .setIcon(R.drawable.ic_finbond_logo_icon)
                    alert.setPositiveButton(R.string.okay, DialogClickListener(7))
                    alert.show()
                }
            }
            else -> {
                fragment.hideRecyclerProgress()
                fragment.context?.let {
                    val alert = AlertDialog.Builder(it)
                        .setTitle(R.string.error)
                        .setMessage(R.string.generic_error)
                        .setCancelable(false)
                        .setIcon(R.drawable.ic_finbond_logo_icon)
                    alert.setPositiveButton(R.string.okay, DialogClickListener(10))
                    alert.show()
                }
            }
        }
    }
}
