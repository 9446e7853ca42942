// Compile stand-in kept by the payments branch until the owning area's real class is in the build: delete this file then.
package app.limits

import androidx.fragment.app.Fragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitModel

class DailyLimitsFragment : Fragment() { var limitsHost: Any? = null }

class TransactionLimitFragment : Fragment() { var limitsHost: Any? = null }

class AccountLimitCallback<T>(val fragment: DailyLimitsFragment, val model: ListAccountLimitModel?) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {}
    override fun onFailure(call: Call<T>, t: Throwable) {}
}

class ChangeLimitCallback<T>(val fragment: TransactionLimitFragment, val model: ListAccountLimitModel?) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {}
    override fun onFailure(call: Call<T>, t: Throwable) {}
}
