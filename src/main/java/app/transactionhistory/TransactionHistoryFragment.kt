/*
 * Shows an account's transactions for a date range and reloads them when the range changes.
 * bindAccountDetails, from the account-details contract, empties the current list, resets both
 * dates and starts a fetch unless one is already pending. fetchTransactions takes the session and
 * account number from a DashboardFragment parent and sends the request through Retrofit. Back on
 * the UI thread, it either puts a new adapter on the list or shows an error dialog, and each
 * handled outcome hides the progress indicator and clears hasRequested. The two date fields open
 * pickers that limit each other and refetch when the start is before the end.
 */
package app.transactionhistory

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import accountdetails.AccountDataOwner
import accountdetails.AccountDetailsContract
import accountdetails.DashboardFragment
import api.AccountApi
import app.coroutines.AppUtils
import app.payment.DialogClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.progress.ProgressHelper
import dates.DateValue
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.databinding.FragmentTransactionHistoryBinding
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.SessionModel
import za.co.zaldetec.finbond.models.request_and_responses.GetAccountDataModel
import za.co.zaldetec.finbond.models.request_and_responses.GetTransactionHistoryModelRequest
import za.co.zaldetec.finbond.models.request_and_responses.TransactionHistoryModelListResponse
import za.co.zaldetec.finbond.models.request_and_responses.TransactionHistoryModelResponse
import za.co.zaldetec.finbond.utilities.ErrorUtils
import java.util.Calendar
import java.util.Date

class TransactionHistoryFragment : Fragment(), AccountDetailsContract {
    //region Class Variables
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! below throws
     * NullPointerException if reached outside that window.
     */
    private var binding: FragmentTransactionHistoryBinding? = null
    /**
     * The chosen range. Set it through setStartDate and setEndDate so the text fields stay in step
     * with these values.
     */
    private var startDate: DateValue? = null
    private var endDate: DateValue? = null
    /**
     * Blocks repeat fetches from bindAccountDetails until a response or failure resets it.
     * Fetches started from the date pickers neither check nor set it.
     */
    internal var hasRequested = false
    //endregion

    //region Overrides
    override fun bindAccountDetails(accountName: String?, model: GetAccountDataModel?, accountNumber: String?) {
        (binding!!.transactionsRecyclerView.adapter as? TransactionHistoryAdapter)?.apply {
            // The adapter's list is the ArrayList made in the success path, so clearing it and
            // notifying empties the screen while the new request runs.
            items?.clear()
            notifyDataSetChanged()
        }

        // The end is set first because the start is derived from endDate through defaultStartDate.
        setEndDate(DateValue())
        setStartDate(endDate?.defaultStartDate())

        if (!hasRequested) {
            hasRequested = true

            // These locals shadow the fields and turn the range into the strings the request
            // carries.
            val startDate = this.startDate?.dateString()
            val endDate = this.endDate?.dateString()
            fetchTransactions(startDate, endDate, accountNumber)
        }
    }

    override fun loadAccountData() {
    }
    //endregion

    //region Business Logic
    fun fetchTransactions(startDate: String?, endDate: String?, accountNumber: String?) {
        // Stays null when the parent is not a DashboardFragment, and the request is then sent
        // without a session.
        var sessionModel: SessionModel? = null
        var accountNumber: String? = accountNumber

        // A parent that is an AccountDataOwner but not a DashboardFragment makes the casts below
        // throw ClassCastException; a parent that is neither gives null.
        val accountDataOwner = parentFragment as? AccountDataOwner
        // The date pickers pass null, so their fetches use the dashboard's account number.
        if (accountNumber == null) {
            accountNumber = (accountDataOwner as DashboardFragment?)?.accountNumber
        }

        (accountDataOwner as DashboardFragment?)?.let {
            val preferencesHelper = it.preferencesHelper
            sessionModel = SessionModel(preferencesHelper?.sessionID, preferencesHelper?.deviceIdentifier,
                    preferencesHelper?.userIDNumber, preferencesHelper?.userClientNumber, preferencesHelper?.userCellNumber)
        }

        // Shown before the call is queued; each handled callback path below hides it again.
        ProgressHelper.showProgress(this)

        val model = GetTransactionHistoryModelRequest(sessionModel, accountNumber, startDate, endDate, )
        val call: Call<ResponseWrapperModel<Any, Any, TransactionHistoryModelListResponse>> = AppUtils.retrofitProvider.getRetrofit().create(AccountApi::class.java).listAccountTransactions(model)
        // The call runs asynchronously and reports back on a Retrofit thread. If the fragment has
        // lost its activity or context by then, the UI blocks are skipped, so the progress
        // indicator and hasRequested stay as they were.
        call.enqueue(object : Callback<ResponseWrapperModel<Any, Any, TransactionHistoryModelListResponse>> {
            override fun onResponse(call: Call<ResponseWrapperModel<Any, Any, TransactionHistoryModelListResponse>>, response: Response<ResponseWrapperModel<Any, Any, TransactionHistoryModelListResponse>>) {
                if (response.isSuccessful) {
                    // An Error in a successful reply's body is handled the same way as a failed
                    // request.
                    if (response.body()?.error != null) {
                        // The error is parsed here on the callback thread, and only the dialog
                        // work is posted to the UI thread.
                        val errorModel = ErrorUtils.parseError(response)
                        activity?.runOnUiThread(Runnable {
                            context?.run {
                                ProgressHelper.hideProgress(this@TransactionHistoryFragment)
                                hasRequested = false
                                val builder = AlertDialog.Builder(this)
                                with(builder) {
                                    setTitle(R.string.error)
                                    setCancelable(false)
                                    setIcon(R.drawable.ic_finbond_logo_icon)
                                    // The error-body dialog and the failed-request dialog below
                                    // differ only in the number passed to DialogClickListener.
                                    setPositiveButton(R.string.okay, DialogClickListener(5))
                                    // A missing or blank server message falls back to the generic
                                    // error text.
                                    if (errorModel?.errorMessage.isNullOrBlank()) {
                                        setMessage(R.string.generic_error)
                                    } else {
                                        setMessage(errorModel?.errorMessage)
                                    }
                                    show()
                                }
                            }
                        })
                        return
                    } else { // Success
                        activity?.runOnUiThread(Runnable {
                            context?.run {
                                // If processed, data or the list is null, the adapter is left
                                // alone, but progress is still hidden and the flag cleared.
                                response.body()?.processed?.data?.accountTransactionList?.let {
                                    // The list is copied into an ArrayList so the adapter holds a
                                    // mutable list that bindAccountDetails can clear later.
                                    var transactions = ArrayList(it)
                                    // An empty result becomes one placeholder row: its description
                                    // is the no-transactions text, its date shows a dash, and its
                                    // amount is blank.
                                    if (transactions.isEmpty()) {
                                        val transaction = TransactionHistoryModelResponse()
                                        transaction.description  = resources.getString(R.string.no_transactions_found)
                                        transactions = arrayListOf(transaction)
                                    }
                                    // A new adapter replaces the old one on each successful fetch
                                    // instead of updating the existing list.
                                    binding?.transactionsRecyclerView?.adapter = TransactionHistoryAdapter(transactions)
                                }
                                ProgressHelper.hideProgress(this@TransactionHistoryFragment)
                                hasRequested = false
                            }
                        })
                    }
                } else { // Failed request
                    // Non-2xx replies take this path; the error is parsed from the response the
                    // same way as in the error-body case.
                    val errorModel = ErrorUtils.parseError(response)
                    activity?.runOnUiThread(Runnable {
                        context?.run {
                            ProgressHelper.hideProgress(this@TransactionHistoryFragment)
                            hasRequested = false
                            val builder = AlertDialog.Builder(this)
                            with(builder) {
                                setTitle(R.string.error)
                                setCancelable(false)
                                setIcon(R.drawable.ic_finbond_logo_icon)
                                setPositiveButton(R.string.okay, DialogClickListener(6))
                                if (errorModel?.errorMessage.isNullOrBlank()) {
                                    setMessage(R.string.generic_error)
                                } else {
                                    setMessage(errorModel?.errorMessage)
                                }
                                show()
                            }
                        }
                    })
                    return
                }
            }

            // Called when the request could not be made or its reply could not be read. Both
            // callbacks given to showFailure do the same clean-up, so either one leaves the screen
            // ready for another fetch.
            override fun onFailure(call: Call<ResponseWrapperModel<Any, Any, TransactionHistoryModelListResponse>>, t: Throwable) {
                activity?.runOnUiThread(Runnable {
                    AppUtils.showFailure(this@TransactionHistoryFragment, {
                        ProgressHelper.hideProgress(this@TransactionHistoryFragment)
                        hasRequested = false
                    }, {
                        ProgressHelper.hideProgress(this@TransactionHistoryFragment)
                        hasRequested = false
                    })
                })
            }
        })
    }

    /**
     * A null value clears the field's text as well as the stored date.
     */
    fun setStartDate(dateValue: DateValue?) {
        binding!!.run {
            this.dateFromEditText.setText(dateValue?.let { AppUtils.formatDate(it) })
        }
        this.startDate = dateValue
    }

    /**
     * The end-date counterpart of setStartDate, writing to dateToEditText and endDate.
     */
    fun setEndDate(dateValue: DateValue?) {
        binding!!.run {
            this.dateToEditText.setText(dateValue?.let { AppUtils.formatDate(it) })
        }
        this.endDate = dateValue
    }
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    /**
     * Views are looked up by ID one by one; each missing one throws NullPointerException naming
     * the absent resource.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_transaction_history, container, false)
        val dateFromEditText = AppUtils.findChildViewById(R.id.dateFromEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dateFromEditText))
        val dateFromTextInputLayout = AppUtils.findChildViewById(R.id.dateFromTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dateFromTextInputLayout))
        val dateToEditText = AppUtils.findChildViewById(R.id.dateToEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dateToEditText))
        val dateToTextInputLayout = AppUtils.findChildViewById(R.id.dateToTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dateToTextInputLayout))
        val transactionsRecyclerView = AppUtils.findChildViewById(R.id.transactionsRecyclerView, view) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.transactionsRecyclerView))
        // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
        binding = FragmentTransactionHistoryBinding(view as NestedScrollView, dateFromEditText, dateFromTextInputLayout,
                dateToEditText, dateToTextInputLayout, transactionsRecyclerView)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps views from outliving the fragment's view; later binding!!
        // calls fail until onCreateView runs again.
        binding = null
    }

    /**
     * After a stop, the list and both dates stay empty until bindAccountDetails or a date pick
     * fills them again.
     */
    override fun onStop() {
        super.onStop()

        // hasRequested is not touched here, so a fetch still in flight can set a new adapter after
        // the stop.
        binding!!.transactionsRecyclerView.adapter = null
        setStartDate(null)
        setEndDate(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.transactionsRecyclerView.run {
            this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        }

        // The picker opens on the current start date, or on today's calendar date when there is
        // none.
        binding!!.dateFromEditText.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = startDate?.year() ?: calendar.get(Calendar.YEAR)
            // One is subtracted to turn the chronology's month into DatePickerDialog's zero-based
            // month, so a month value of 3 opens the picker on index 2.
            val month = startDate?.let { it.chronology.monthOfYear().get(it.timeMillis) - 1 } ?: calendar.get(Calendar.MONTH)
            val date = startDate?.let { it.chronology.dayOfMonth().get(it.timeMillis) } ?: calendar.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(view.context, {
                _: DatePicker, yearPicked: Int, monthPicked: Int, datePicked: Int ->
                val newCalendar = Calendar.getInstance()
                // Calendar.set with year, month and day keeps the current time of day, so the
                // stored start carries that time too.
                newCalendar.set(yearPicked, monthPicked, datePicked)
                setStartDate(DateValue(newCalendar.getTime()))

                // A fetch runs only when both dates exist and the start is strictly earlier; an
                // equal or later start, or a missing end, just updates the field.
                startDate?.timeMillis?.let { stDate ->
                    endDate?.timeMillis?.let { edDate ->
                        if (stDate < edDate) {
                            fetchTransactions(startDate?.dateString(), endDate?.dateString(), null)
                        }
                    }
                }
            }, year, month, date)
            // The dialog itself handles the negative button, which closes it without calling the
            // pick listener.
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.cancel), datePickerDialog)
            // The start cannot go past the chosen end, or past now when there is no end yet.
            datePickerDialog.datePicker.maxDate = endDate?.timeMillis ?: Date().time
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            datePickerDialog.updateDate(year, month, date)
            datePickerDialog.setTitle("")
            datePickerDialog.show()
        }

        // Opens on the current end date or today, with the same month conversion as the start
        // picker.
        binding!!.dateToEditText.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = endDate?.year() ?: calendar.get(Calendar.YEAR)
            val month = endDate?.let { it.chronology.monthOfYear().get(it.timeMillis) - 1 } ?: calendar.get(Calendar.MONTH)
            val date = endDate?.let { it.chronology.dayOfMonth().get(it.timeMillis) } ?: calendar.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(view.context, {
                _: DatePicker, yearPicked: Int, monthPicked: Int, datePicked: Int ->
                val newCalendar = Calendar.getInstance()
                newCalendar.set(yearPicked, monthPicked, datePicked)

                // The stored end also keeps the current time of day from getInstance.
                setEndDate(DateValue(newCalendar.getTime()))

                startDate?.timeMillis?.let { stDate ->
                    endDate?.timeMillis?.let { edDate ->
                        if (edDate > stDate) {
                            fetchTransactions(startDate?.dateString(), endDate?.dateString(), null)
                        }
                    }
                }
            }, year, month, date)
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.cancel), datePickerDialog)
            // The end cannot be in the future, and the line below stops it from going before the
            // start, so the picker cannot produce an inverted range.
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.updateDate(year, month, date)
            startDate?.timeMillis?.let { datePickerDialog.datePicker.minDate = it }
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            datePickerDialog.setTitle("")
            datePickerDialog.show()
        }

        // The first range is only shown when the view is created; fetching waits for
        // bindAccountDetails.
        setEndDate(DateValue())
        setStartDate(endDate?.defaultStartDate())
    }
    //endregion
}
