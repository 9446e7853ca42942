/*
 * Responds to a dropdown selection on one of several payment screens, choosing the behaviour from
 * the kind number given at construction and casting the stored fragment to the type that kind
 * expects. Kind 0 switches which notification contact fields are visible. Kind 1 records the
 * chosen bank and either shows its default branch code or asks the bank api for its branch list.
 * Kind 2, kind 3 and any other value record the chosen source account on the fragment and its host
 * activity, then request that account's limits through a Retrofit service, passing the session
 * read from the host and a callback bound to the same fragment. The fragment and kind must agree,
 * because each branch casts with `as` and a mismatched pair throws ClassCastException.
 */
package app.branch.ui

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import api.AccountApi
import api.BankApi
import app.payment.BeneficiaryHost
import app.payment.BeneficiaryStepOneFragment
import app.payment.PayBeneficiaryCallback
import app.payment.beneficiary2.AccountStepFragment
import app.payment.beneficiary2.ErrorResponseCallback
import app.payment.beneficiary2.PayMultipleHost
import app.progress.ProgressHelper
import app.payment.beneficiary.SessionProvider
import app.payment.beneficiary.getSessionModel
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.ListBankBranchRequestModel

/**
 * A listener for when the user selects an item from one of the drop down menus in the app.
 */
class SelectionListener(val fragment: Fragment, val kind: Int) : AdapterView.OnItemSelectedListener {

    /**
     * @param parent the adapter view that is clicked on
     * @param view the view defining the specific item the user selected
     * @param position index of the item selected
     * @param id the id of the item selected
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Fetched once per selection and shared by every kind that builds an API service; kind 0
        // never uses it.
        val retrofitProvider = AppUtils.retrofitProvider

        // Any kind outside 0 to 3, negative values included, falls to the else branch and is
        // handled as a beneficiary account picker.
        when (kind) {
            0 -> {
                val paymentNoticeFragment = fragment as PaymentNoticeFragment
                // Switch between the different methods of notification
                val currentBeneficiaryNotification = parent?.selectedItem
                // The selected item is compared by equality with the localized strings, so the
                // spinner entries must be exactly those resource strings; a null parent or an item
                // matching none of them leaves all four fields as they were.
                when (currentBeneficiaryNotification) {
                    paymentNoticeFragment.resources.getString(R.string.email) -> {
                        // Each case shows only the fields for its channel and hides the rest; fax
                        // needs a dial code and a number, so it shows two. binding!! throws
                        // NullPointerException if the binding is null when the selection fires.
                        paymentNoticeFragment.binding!!.emailAddressTextInputLayout.visibility = View.VISIBLE
                        paymentNoticeFragment.binding!!.cellphoneTextInputLayout.visibility = View.GONE
                        paymentNoticeFragment.binding!!.faxDialCodeTextInputLayout.visibility = View.GONE
                        paymentNoticeFragment.binding!!.faxNoTextInputLayout.visibility = View.GONE
                    }
                    paymentNoticeFragment.resources.getString(R.string.cell) -> {
                        paymentNoticeFragment.binding!!.emailAddressTextInputLayout.visibility = View.GONE
                        paymentNoticeFragment.binding!!.cellphoneTextInputLayout.visibility = View.VISIBLE
                        paymentNoticeFragment.binding!!.faxDialCodeTextInputLayout.visibility = View.GONE
                        paymentNoticeFragment.binding!!.faxNoTextInputLayout.visibility = View.GONE
                    }
                    paymentNoticeFragment.resources.getString(R.string.fax) -> {
                        paymentNoticeFragment.binding!!.emailAddressTextInputLayout.visibility = View.GONE
                        paymentNoticeFragment.binding!!.cellphoneTextInputLayout.visibility = View.GONE
                        paymentNoticeFragment.binding!!.faxDialCodeTextInputLayout.visibility = View.VISIBLE
                        paymentNoticeFragment.binding!!.faxNoTextInputLayout.visibility = View.VISIBLE
                    }
                }
            }
            1 -> {
                val oncePaymentStepTwoFragment = fragment as OnceOffPaymentStepTwoFragment
                // Default bank data info
                val defaultBanks = oncePaymentStepTwoFragment.defaultBankData?.bank?.sortedBy { it.bankCode }
                // position indexes the list after sorting by bankCode, so the spinner must list
                // banks in that same order. For example, codes 30, 10 and 20 sort to 10, 20, 30,
                // so position 1 picks code 20. A null bank list leaves selectedDefaultBank null.
                val selectedDefaultBank = defaultBanks?.get(position)
                // Get and store branch code in activity
                val activity = oncePaymentStepTwoFragment.activity
                // Any other activity skips the store without throwing.
                if (activity is OnceOffPaymentHost) {
                    // The bank object's toString result is what is stored; when no bank was found,
                    // Kotlin's nullable toString gives the text "null".
                    val selectedDefaultBankCode = selectedDefaultBank.toString()
                    activity.recipientBank = selectedDefaultBankCode
                }

                val defaultBranch = selectedDefaultBank?.defaultBranchCode
                // A default branch code of 0 means the branches of the bank
                // have to be loaded from the bank api
                if (defaultBranch?.toInt() == 0) {
                    ProgressHelper.show(oncePaymentStepTwoFragment)
                    val bankApi = retrofitProvider.getRetrofit().create(BankApi::class.java)
                    val sessionActivity = oncePaymentStepTwoFragment.activity
                    if (sessionActivity is SessionProvider) {
                        // The branch request is enqueued only when the host is a SessionProvider
                        // returning a non-null session; BranchRequestCallback, bound to this
                        // fragment, receives the reply.
                        sessionActivity.getSessionModel()?.let { sessionModel ->
                            bankApi.listBankBranch(ListBankBranchRequestModel(sessionModel, selectedDefaultBank?.bankCode))
                                    .enqueue(BranchRequestCallback(oncePaymentStepTwoFragment))
                        }
                    }
                    // While branches load, the branch code field is hidden and the inline progress
                    // bar shown; the else path reverses both.
                    oncePaymentStepTwoFragment.binding!!.branchCodeTextInputLayout.visibility = View.GONE
                    oncePaymentStepTwoFragment.binding!!.progressBar.visibility = View.VISIBLE
                } else {
                    // Display default branch code
                    oncePaymentStepTwoFragment.binding!!.branchCodeEditText.setText(selectedDefaultBank?.defaultBranchCode)
                    // The default code is shown read-only and the branch picker hidden, since a
                    // fixed branch leaves nothing to choose.
                    oncePaymentStepTwoFragment.binding!!.branchCodeEditText.isEnabled = false
                    oncePaymentStepTwoFragment.binding!!.branchCodeTextInputLayout.visibility = View.VISIBLE
                    oncePaymentStepTwoFragment.binding!!.progressBar.visibility = View.GONE
                    oncePaymentStepTwoFragment.binding!!.bankBranchTextInputLayout.visibility = View.GONE
                    val currentActivity = oncePaymentStepTwoFragment.activity
                    if (currentActivity is OnceOffPaymentHost) {
                        // Stores the same default code as the chosen branch on the host, so it
                        // matches what the field displays.
                        currentActivity.bankBranch = selectedDefaultBank?.defaultBranchCode
                    }
                }
            }
            2 -> {
                val onceOffPaymentStepOneFragment = fragment as OnceOffPaymentStepOneFragment
                // Get selected item
                val currentSelectedAccount = onceOffPaymentStepOneFragment.accountHolder?.account?.get(position)
                val accountNumber = currentSelectedAccount?.accountNumber

                // Store account number in activity
                onceOffPaymentStepOneFragment.selectedAccountNumber = accountNumber
                val currentActivity = onceOffPaymentStepOneFragment.activity
                if (currentActivity is OnceOffPaymentHost) {
                    currentActivity.payFromAccountNumber = accountNumber
                }

                // Store account name and map product code to a readable account name
                val currentActivity2 = onceOffPaymentStepOneFragment.activity
                // Each store has its own host check, so an activity that is not OnceOffPaymentHost
                // skips all three without error.
                if (currentActivity2 is OnceOffPaymentHost) {
                    val accountName = currentSelectedAccount?.accountName
                    currentActivity2.payFromAccountName = accountName
                }

                val currentActivity3 = onceOffPaymentStepOneFragment.activity
                if (currentActivity3 is OnceOffPaymentHost) {
                    // Any product code missing from this table, a null code included, maps to an
                    // empty string rather than null.
                    val paymentRef: String? =
                            when (currentSelectedAccount?.productCode) {
                                "PR001" -> "NORTHWIND SAVINGS"
                                "PR028" -> "32 DAY NOTICE DEPOSIT"
                                "PR027" -> "07 DAY NOTICE DEPOSIT"
                                "PR020" -> "FIXED PERIOD PAID UP SHARES"
                                "PR019" -> "PERMANENT INTEREST SHARES"
                                "PR008" -> "INDEFINITE PERIOD SHARES"
                                "PR997" -> "OFFICE ACCOUNT"
                                "PR996" -> "OFFICE ACCOUNT"
                                "PR998" -> "ACB SETTLEMENT"
                                "PR002" -> "INTERNAL ACCOUNT"
                                "PR004" -> "FINSAVE LITE"
                                "PR005" -> "FINSAVE VALUE ACCOUNT"
                                "PR042" -> "BUSINESS ACCOUNT"
                                "PR104" -> "FIXED TERM DEPOSIT"
                                "PR048" -> "FINSAVE BUNDLED"
                                "PR050" -> "NORTHWIND HOME LOANS"
                                "PR051" -> "NORTHWIND HOME LOANS CONVERSION"
                                "PR105" -> "NORTHWIND $ CAPITAL PROTECTOR"
                                "PR106" -> "GUARANTEED FIXED TERM INTEREST"
                                else -> ""
                            }
                    currentActivity3.payFromProductName = paymentRef
                }

                // Limits are requested only when an account number exists; progress is shown
                // before the host check.
                accountNumber?.let { selectedAccountNumber ->
                    ProgressHelper.show(onceOffPaymentStepOneFragment)
                    val accountApi = retrofitProvider.getRetrofit().create(AccountApi::class.java)
                    val sessionActivity = onceOffPaymentStepOneFragment.activity
                    // This branch finds the session through OnceOffPaymentActivity, while the
                    // others ask SessionProvider.
                    if (sessionActivity is OnceOffPaymentHost) {
                        // The session from the host is passed on without a null check, and
                        // GenericResponseCallback bound to this fragment handles the limit reply.
                        val session = sessionActivity.getSessionModel()
                        accountApi.listAccountLimit(ListAccountLimitRequestModel(session, selectedAccountNumber))
                                .enqueue(GenericResponseCallback(onceOffPaymentStepOneFragment))
                    }
                }
            }
            3 -> {
                val accountStepFragment = fragment as AccountStepFragment
                // Get selected item
                val currentSelectedAccount = accountStepFragment.account?.account?.get(position)
                val accountNumber = currentSelectedAccount?.accountNumber
                // The account number is also kept as the fragment's reference value.
                accountStepFragment.reference = accountNumber
                // Store account number in activity
                val currentActivity = accountStepFragment.activity
                // The host receives both the number and the whole selected account object.
                if (currentActivity is PayMultipleHost) {
                    (currentActivity as PayMultipleBeneficiariesActivity).accountNumber = accountNumber
                    (currentActivity as PayMultipleBeneficiariesActivity).selectedAccount = currentSelectedAccount
                }

                val accountCurrencyCode = currentSelectedAccount?.currencyCode
                // The currency code is stored on the fragment and is null when no account was
                // found at this position.
                accountStepFragment.currencyCode = accountCurrencyCode

                // Same limit request as kind 2, but the session comes from SessionProvider, the
                // request is skipped on a null session, and ErrorResponseCallback receives the
                // reply.
                accountNumber?.let { accountNumber ->
                    ProgressHelper.show(accountStepFragment)
                    val accountApi = retrofitProvider.getRetrofit().create(AccountApi::class.java)
                    val sessionActivity = accountStepFragment.activity
                    if (sessionActivity is SessionProvider) {
                        sessionActivity.getSessionModel()?.let { session ->
                            accountApi.listAccountLimit(ListAccountLimitRequestModel(session, accountNumber))
                                    .enqueue(ErrorResponseCallback(accountStepFragment))
                        }
                    }
                }
            }
            else -> {
                val beneficiaryStepOneFragment = fragment as BeneficiaryStepOneFragment
                // Get selected item
                val currentSelectedAccount = beneficiaryStepOneFragment.selectedAccount?.account?.get(position)
                // The chosen number is stored as selectedReference and read back below as the
                // account to query.
                beneficiaryStepOneFragment.selectedReference = currentSelectedAccount?.accountNumber
                // Store account number in activity
                val currentActivity = beneficiaryStepOneFragment.activity
                if (currentActivity is BeneficiaryHost) {
                    (currentActivity as PayBeneficiaryActivity).accountNumber = currentSelectedAccount?.accountNumber
                }

                val accountCurrencyCode = currentSelectedAccount?.currencyCode
                beneficiaryStepOneFragment.currencyCode = accountCurrencyCode

                // Get account number
                val accountNumber = beneficiaryStepOneFragment.selectedReference
                accountNumber?.let { accountNumber ->
                    val accountApi = retrofitProvider.getRetrofit().create(AccountApi::class.java)
                    val sessionActivity = beneficiaryStepOneFragment.activity
                    if (sessionActivity is SessionProvider) {
                        // Unlike the other kinds, progress is shown only after a session is found,
                        // immediately before enqueuing, so when no request is sent no indicator
                        // appears.
                        sessionActivity.getSessionModel()?.let { session ->
                            ProgressHelper.show(beneficiaryStepOneFragment)
                            accountApi.listAccountLimit(ListAccountLimitRequestModel(session, accountNumber))
                                    .enqueue(PayBeneficiaryCallback(beneficiaryStepOneFragment))
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing the selection does nothing; visible fields, stored values and any request already
     * sent stay as they were.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
