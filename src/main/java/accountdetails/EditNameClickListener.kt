package accountdetails

import android.view.View

/** The rename button of the account details: opens the dialog that changes the account's name. */
@Suppress("FunctionName")
fun EditNameClickListener(fragment: AccountDetailsFragment): View.OnClickListener = ActionClickListener(0, fragment)
