package accountdetails

/** The OK and Cancel buttons of this part's dialogs, which only close the dialog. */
typealias ClickListener = app.payment.DialogClickListener
