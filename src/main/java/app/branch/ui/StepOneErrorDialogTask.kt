/*
 * All four branches build the same dialog: the error title, the logo icon and a single OK button.
 * They differ only in the details the class comment lists. The message is chosen the same way each
 * time. It is the model's errorMessage when that has a non-whitespace character, and generic_error
 * otherwise. Building a dialog needs a context, so every branch checks _fragment.context first and
 * shows nothing once the fragment is detached.
 */
package app.branch.ui

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.ErrorModel

/**
 * Shows a non-cancelable error dialog. _type only chooses the DialogClickListener code (0→19,
 * 1→18, 2→22, other→21) and whether progress is hidden before or after the context check.
 */
class StepOneErrorDialogTask(private val _fragment: OnceOffPaymentStepOneFragment,
    private val _errorResponse: ErrorModel?, private val _type: Int): Runnable {
    override fun run() {
        // _type has no range check, so any value other than 0, 1 or 2, negatives included, takes
        // the else branch.
        when(_type) {
            0 -> {
                // Types 0 and 1 hide progress only when the fragment is still attached.
                if(_fragment.context != null) {
                    ProgressHelper.hideProgress(_fragment)
                    // The !! relies on the null check just above; context is read again here
                    // rather than kept in a local.
                    AlertDialog.Builder(_fragment.context!!).apply {
                        setTitle(R.string.error)
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        // Because the dialog cannot be cancelled, pressing OK, and so this
                        // listener, is the only way to dismiss it.
                        setPositiveButton(R.string.okay,
                            DialogClickListener(19))

                        if (_errorResponse != null) {
                            // isNullOrBlank already covers empty. A null, "" or whitespace-only
                            // message falls back to generic_error, and so does a null
                            // _errorResponse.
                            if (_errorResponse.errorMessage.isNullOrEmpty() ||
                                _errorResponse.errorMessage.isNullOrBlank()
                            ) {
                                // A string resource id uses the Int overload of setMessage, which
                                // resolves the text through the builder's context.
                                setMessage(R.string.generic_error)
                            } else {
                                // The message is shown as it is, with no trimming, so "  Limit
                                // exceeded " keeps its spaces.
                                setMessage(_errorResponse.errorMessage)
                            }
                        } else {
                            setMessage(R.string.generic_error)
                        }
                        // show() creates and displays the dialog, and the task keeps no reference
                        // to it.
                        show()
                    }
                }
            }
            1 -> {
                if(_fragment.context != null) {
                    ProgressHelper.hideProgress(_fragment)
                    AlertDialog.Builder(_fragment.context!!).apply {
                        setTitle(R.string.error)
                        // The branch below replaces this message, because the builder keeps the
                        // last message set. A null errorMessage therefore still ends up as
                        // generic_error.
                        setMessage(_errorResponse?.errorMessage)
                        // Apart from the extra setMessage call above, this branch matches type 0
                        // except for its listener code.
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        setPositiveButton(R.string.okay,
                            DialogClickListener(18))
                        if (_errorResponse != null) {
                            if (_errorResponse.errorMessage.isNullOrEmpty() ||
                                _errorResponse.errorMessage.isNullOrBlank()
                            ) {
                                setMessage(R.string.generic_error)
                            } else {
                                setMessage(_errorResponse.errorMessage)
                            }
                        } else {
                            setMessage(R.string.generic_error)
                        }
                        show()
                    }
                }
            }
            2 -> {
                // Types 2 and other hide progress whether or not the fragment is attached, but a
                // dialog needs a context.
                ProgressHelper.hideProgress(_fragment)
                if(_fragment.context != null) {
                    AlertDialog.Builder(_fragment.context!!).apply {
                        setTitle(R.string.error)
                        // This branch is built like type 0, but progress was already hidden before
                        // the context check.
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        setPositiveButton(R.string.okay,
                            DialogClickListener(22))
                        if (_errorResponse != null) {
                            if (_errorResponse.errorMessage.isNullOrEmpty() ||
                                _errorResponse.errorMessage.isNullOrBlank()
                            ) {
                                setMessage(R.string.generic_error)
                            } else {
                                setMessage(_errorResponse.errorMessage)
                            }
                        } else {
                            setMessage(R.string.generic_error)
                        }
                        show()
                    }
                }
            }
            else -> {
                // Progress is hidden first, as in type 2, so an unknown _type still clears the
                // overlay.
                ProgressHelper.hideProgress(_fragment)
                if(_fragment.context != null) {
                    AlertDialog.Builder(_fragment.context!!).apply {
                        setTitle(R.string.error)
                        // Replaced below, as in type 1.
                        setMessage(_errorResponse?.errorMessage)
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        setPositiveButton(R.string.okay,
                            DialogClickListener(21))
                        if (_errorResponse != null) {
                            if (_errorResponse.errorMessage.isNullOrEmpty() ||
                                _errorResponse.errorMessage.isNullOrBlank()
                            ) {
                                setMessage(R.string.generic_error)
                            } else {
                                setMessage(_errorResponse.errorMessage)
                            }
                        } else {
                            setMessage(R.string.generic_error)
                        }
                        show()
                    }
                }
            }
        }
    }
}
