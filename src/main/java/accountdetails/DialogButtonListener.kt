/*
 * Handles a dialog's positive button for two flows picked by scenario, casting the three untyped
 * constructor values to that flow's types. Scenario 0 checks the edited account name and shows a
 * connectivity dialog when offline. Otherwise it marks the dashboard as loading and sends a
 * change-account request, whose outcome ApiCallback reports. Any other scenario dismisses the
 * dialog and passes a prepared payment model and callback to the payment activity.
 */
package accountdetails

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import api.AccountApi
import app.coroutines.AppUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity
import za.co.zaldetec.finbond.models.SessionModel
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.ChangeAccountRequest

class DialogButtonListener(val context: KeyEvent.Callback?, val extra: Any?, val context2: Any?, val scenario: Int) :
DialogInterface.OnClickListener {
override fun onClick(dialog: DialogInterface, which: Int) {
when (scenario) {
0 -> {
val editText = context as TextInputEditText
val inputLayout = extra as TextInputLayout?
val fragment = context2 as AccountDetailsFragment
// A blank entry keeps the dialog open and sets a field error. Any non-blank name dismisses it,
// whether or not a request is sent.
if (!editText.text.isNullOrBlank() && !editText.text.isNullOrEmpty()) {
val name = editText.text.toString()
if (!AppUtils.isNetworkAvailable(fragment.activity as AppCompatActivity)) {
val context1 = fragment.context
if (context1 != null) {
val alertDialog = AlertDialog.Builder(context1)
alertDialog.setTitle(R.string.no_connectivity)
alertDialog.setMessage(R.string.no_connectivity_message)
alertDialog.setCancelable(false)
alertDialog.setPositiveButton(R.string.okay, DialogClickListener(1))
alertDialog.show()
}
} else {
// accountNumber is null when the parent fragment is not an AccountDataOwner, and the request is
// still sent with that null.
val owner = fragment.parentFragment as? AccountDataOwner
val accountNumber = if (owner != null) (owner as DashboardFragment).accountNumber else null
// Every session field is null when preferencesHelper is null.
val session = SessionModel(
fragment.preferencesHelper?.getSessionID(),
fragment.preferencesHelper?.getDeviceIdentifier(),
fragment.preferencesHelper?.getUserIDNumber(),
fragment.preferencesHelper?.getUserClientNumber(),
fragment.preferencesHelper?.getUserCellNumber()
)
val request = ChangeAccountRequest(session, accountNumber, name)
fragment.context
(fragment.parentFragment as? AccountDataOwner)?.let { (it as DashboardFragment).isLoading = true }
AppUtils.retrofitProvider.getRetrofit().create(AccountApi::class.java).changeAccount(request)
.enqueue(ApiCallback(fragment))
}
dialog.dismiss()
} else {
inputLayout?.error = fragment.resources.getString(R.string.required_field)
}
}

else -> {
val activity = context as PayMultipleBeneficiariesActivity
val model = extra as AddClientBeneficiaryPaymentRequestModel
@Suppress("UNCHECKED_CAST")
val function = context2 as Function1<Any?, Unit>
// The dialog is dismissed before the payment call, so it is gone before that work starts.
dialog.dismiss()
activity.addBeneficiaryPayment(model, function)
}
}
}
}
