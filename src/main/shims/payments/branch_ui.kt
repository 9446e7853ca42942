// Compile stand-in kept by the payments branch until the owning area's real class is in the build: delete this file then.
package app.branch.ui

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountHolderModel
import za.co.zaldetec.finbond.models.request_and_responses.ListBankDefaultBranchDataModel

interface OnceOffPaymentHost

class NoticeShimBinding(val emailLayout: View, val cellphoneLayout: View, val faxDialCodeLayout: View, val faxNumberLayout: View)

class PaymentNoticeFragment : Fragment() { var binding: NoticeShimBinding? = null }

class BankShimBinding(val branchCodeLayout: View, val progressBar: View, val branchCodeInput: EditText, val bankBranchTextInputLayout: View)

class OnceOffPaymentStepTwoFragment : Fragment() {
    var defaultBankData: ListBankDefaultBranchDataModel? = null
    var binding: BankShimBinding? = null
}

class OnceOffPaymentStepOneFragment : Fragment() {
    var accountHolder: ListAccountHolderModel? = null
    var amountInput: String? = null
}

class BranchRequestCallback<T>(val fragment: OnceOffPaymentStepTwoFragment) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {}
    override fun onFailure(call: Call<T>, t: Throwable) {}
}

class GenericResponseCallback<T>(val fragment: OnceOffPaymentStepOneFragment) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {}
    override fun onFailure(call: Call<T>, t: Throwable) {}
}
