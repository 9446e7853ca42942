// Compile stand-in kept by the payments branch until the owning area's real class is in the build: delete this file then.
package accountdetails

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.utilities.PreferencesHelper

interface AccountDataOwner

interface DashboardActionListener

class AccountDetailsFragment : Fragment() { var preferencesHelper: PreferencesHelper? = null }

class AccountsFragment : Fragment() {
    var accountNumber: String? = null
    var isLoading = false
    fun fetchAccountList() {}
}

class ApiCallback<T>(val fragment: AccountDetailsFragment) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {}
    override fun onFailure(call: Call<T>, t: Throwable) {}
}

class ClickListener(val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
