/*
 * Shows the notification history screen. onCreate inflates the view binding, sets the toolbar as
 * action bar with an up arrow, and attaches ActionClickListener(2, this) to the date-from field.
 * When AppUtils reports no network, it shows a dialog the user must acknowledge.
 * onOptionsItemSelected handles the up arrow.
 */
package za.co.zaldetec.finbond.feature_notifications

import accountdetails.ActionClickListener
import app.payment.DialogClickListener
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import base.PaymentBaseActivity
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.databinding.ActivityNotificationHistoryBinding
import za.co.zaldetec.finbond.utilities.PreferencesHelper

class NotificationHistoryActivity : PaymentBaseActivity() {
    lateinit var binding: ActivityNotificationHistoryBinding

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNotificationHistoryBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        intent?.extras?.getString("SELECTED_ACCOUNT", null)
        binding.content.dateFromEditText.setOnClickListener(ActionClickListener(2, this))

        // Display a dialog if the phone has no internet connectivity.
        if(!AppUtils.isNetworkAvailable(this)){
            // The dialog is not cancelable, so back presses and outside taps leave it open. Only
            // the positive button, handled by DialogClickListener(22), closes it.
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.no_connectivity)
                .setMessage(R.string.no_connectivity_message)
                .setCancelable(false)
                .setPositiveButton(R.string.okay, DialogClickListener(22))
                .show()
        }
    }

    private val lazyDependency = lazy {
        PreferencesHelper(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The up arrow arrives as android.R.id.home because setDisplayHomeAsUpEnabled was
            // called in onCreate.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }


}
