/*
 * Runs on the UI thread to hide the progress indicator and then act on _kind. Kinds 0 and 1 show a
 * generic, non-cancelable error dialog, built in two different ways with different click
 * listeners. Any other value binds the fragment's accounts to the source-account spinner,
 * preselects the host's selected account and installs a SelectionListener. Every branch checks the
 * fragment's context before touching views or dialogs, because it is null once the fragment is
 * detached.
 */
package app.branch.ui

import android.widget.ArrayAdapter
import androidx.activity.createAlertDialog
import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.R

class AccountUiTask(private val _fragment: OnceOffPaymentStepOneFragment,
    private val _kind: Int): Runnable {
    override fun run() {
        when(_kind) {
            0 -> {
                if(_fragment.context != null) {
                    ProgressHelper.hideProgress(_fragment)
                    AlertDialog.Builder(_fragment.context!!).apply {
                        setTitle(R.string.error)
                        setMessage(R.string.generic_error)
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        setPositiveButton(
                            R.string.okay,
                            DialogClickListener(20))
                        show()
                    }
                }
            }
            1 -> {
                ProgressHelper.hideProgress(_fragment)
                if(_fragment.context != null) {
                    createAlertDialog(_fragment.context!!, R.string.error,
                        R.string.generic_error, false,
                        R.drawable.ic_finbond_logo_icon).apply {
                            setPositiveButton(R.string.okay, DialogClickListener(23))
                        show()
                    }
                }
            }
            else -> {
                ProgressHelper.hideProgress(_fragment)
                if(_fragment.context != null) {
                    _fragment.apply {
                        // assign array adapter to spinner
                        binding!!.accountFromSpinner.adapter = ArrayAdapter(
                            _fragment.context!!,
                            R.layout.spinner_dropdown_custom,
                            accountHolder?.account ?: arrayListOf())

                        // idx tracks the position in accountHolder's account list. This matches
                        // the spinner positions because the adapter was built from that same list.
                        // With no accountHolder the adapter is empty and the loop does not run.
                        var idx = 0

                        val selectedAcc = (activity as? OnceOffPaymentHost)?.selectedAccount

                        if(selectedAcc != null) {
                            accountHolder?.account?.forEach {
                                if(it.accountNumber == selectedAcc) {
                                    // Every matching account number moves the selection, so if the
                                    // number appears twice the later position is the one left
                                    // selected.
                                    binding!!.accountFromSpinner.setSelection(idx)
                                }
                                ++idx
                            }
                        }


                        binding!!.accountFromSpinner.onItemSelectedListener =
                            SelectionListener(_fragment, 2)
                    }
                }
            }
        }
    }
}
