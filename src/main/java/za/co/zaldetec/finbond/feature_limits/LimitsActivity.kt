/*
 * Binds the toolbar and tabs, reads the account number from the intent, then runs checkLimits off
 * the main thread. fetchLimits sends the limits request for that account and the current session,
 * and hands the answer to LimitsFetchCallback.
 */
package za.co.zaldetec.finbond.feature_limits

import android.os.Bundle
import api.AccountApi
import app.coroutines.AppUtils
import app.limits.LimitActivityInterface
import app.limits.LimitsFetchCallback
import app.limits.checkLimits
import base.PaymentBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import za.co.zaldetec.finbond.databinding.ActivityLimitsBinding
import za.co.zaldetec.finbond.models.SessionModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitRequestModel
import za.co.zaldetec.finbond.utilities.PreferencesHelper

/**
 * The limits of one account (SELECTED_ACCOUNT, from the dashboard's actions) in two tabs:
 * the transaction limit and the daily limits. They are fetched once the device passes the
 * security check.
 */
class LimitsActivity : PaymentBaseActivity(), LimitActivityInterface {
    lateinit var binding: ActivityLimitsBinding
    /**
     * Created on first use, once the activity has a context, and reused for every session read.
     */
    private val preferences by lazy { PreferencesHelper(this) }

    var accountNumber: String? = null

    /** Set by LimitsFetchCallback; the tabs read it. */
    var limitData: ListAccountLimitDataModel? = null

    /** Built from preferences on every call, so it carries the current session. */
    fun sessionModel(): SessionModel = SessionModel(
        preferences.sessionID,
        preferences.deviceIdentifier,
        preferences.userIDNumber,
        preferences.userClientNumber,
        preferences.userCellNumber
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLimitsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Null when the caller passed no account; the request then carries a null account number.
        accountNumber = intent?.getStringExtra("SELECTED_ACCOUNT")

        // checkLimits runs on an IO thread, so onCreate returns without waiting for the check.
        CoroutineScope(Dispatchers.IO).launch {
            checkLimits(this@LimitsActivity)
        }
    }

    /** Asks the bank for the account's limits; LimitsFetchCallback shows them in the tabs. */
    fun fetchLimits() {
        // The progress shows before the call is queued. Retrofit's enqueue returns at once, and
        // the answer arrives on the callback.
        AppUtils.showProgress(this)
        AppUtils.retrofitProvider.getRetrofit().create(AccountApi::class.java)
            .listAccountLimit(ListAccountLimitRequestModel(sessionModel(), accountNumber))
            .enqueue(LimitsFetchCallback(this))
    }

    /**
     * The toolbar's up arrow closes this screen and returns to whichever screen started it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
