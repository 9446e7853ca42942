/*
 * Applies the outcome of a limits fetch to LimitsActivity and always hides the progress indicator
 * first. It must run on the UI thread, because it builds dialogs and changes views. Modes 0 and 1
 * show a non-cancelable error dialog: mode 0 has the generic message and code 16, and mode 1 has
 * no message and code 18. Any other mode rebuilds the view pager with two new tabs, transaction
 * limits first and daily limits second.
 */
package app.limits

import app.payment.DialogClickListener
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_limits.LimitsActivity

internal class LimitsUiTask(private val activity: LimitsActivity, private val mode: Int): Runnable {
    override fun run() {
        when(mode) {
            1 -> {
                AppUtils.hideProgress(activity)
                activity.apply {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(R.string.error)
                    builder.setCancelable(false)
                    builder.setIcon(R.drawable.ic_finbond_logo_icon)
                    builder.setPositiveButton(R.string.okay, DialogClickListener(18))
                    builder.show()
                }
            }

            0 -> {
                AppUtils.hideProgress(activity)
                activity.apply {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(R.string.error)
                    builder.setMessage(R.string.generic_error)
                    builder.setCancelable(false)
                    builder.setIcon(R.drawable.ic_finbond_logo_icon)
                    builder.setPositiveButton(R.string.okay, DialogClickListener(16))
                    builder.show()
                }
            }

            else -> {
                AppUtils.hideProgress(activity)
                activity.run {
                    // Clearing the old adapter first makes the pager drop the pages from an
                    // earlier fetch. The new transaction tab then reads limitData in its own
                    // onViewCreated.
                    binding.content.viewPager.adapter = null

                    val adapter = LimitsPagerAdapter(
                        fm = supportFragmentManager,
                        mList = listOf(
                            TransactionLimitFragment().apply {
                                arguments = Bundle()
                            }, DailyLimitsFragment().apply {
                                arguments = Bundle() }),
                        mTitles = listOf(
                            resources.getString(R.string.transaction_limits),
                            resources.getString(R.string.daily_limits))
                    )

                    binding.content.viewPager.adapter = adapter
                    // The tab labels come from getPageTitle, in the order of mTitles.
                    binding.content.tabs.setupWithViewPager(binding.content.viewPager)
                }
            }
        }
    }
}
