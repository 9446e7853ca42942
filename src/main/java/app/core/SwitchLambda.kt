/*
 * Packs several callbacks into one function class. The behaviour is picked by kind, and target
 * carries what that kind needs. It is either a list of functions to call in turn, or a limits
 * fragment whose edited limit is sent through AccountApi. It can also be a beneficiary fragment
 * whose host activity is searched or asked to pay, or whose selection is set.
 */
package app.core

import androidx.activity.castCheckNullable
import api.AccountApi
import app.coroutines.AppUtils
import app.limits.AccountLimitCallback
import app.limits.ChangeLimitCallback
import app.limits.DailyLimitsFragment
import app.limits.TransactionLimitFragment
import app.payment.BeneficiaryStepFragment
import app.payment.beneficiary2.BeneficiaryListFragment
import app.payment.beneficiary2.BeneficiaryPaidListener
import app.payment.beneficiary2.BeneficiarySelectionFragment
import app.payment.beneficiary2.PayMultipleHost
import za.co.zaldetec.finbond.feature_limits.LimitsActivity
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity
import za.co.zaldetec.finbond.models.request_and_responses.ChangeAccountLimitRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitModel
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel

class SwitchLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        // Calls every function in list order with the same state and returns Unit. GlobalSnapshot
        // builds this kind when there is more than one observer.
        0 -> (target as List<(Any?) -> Any?>).forEach {
            it(state)
        }
        3 -> {
            // This branch never completes normally.
            castCheckNullable(state)
            throw NullPointerException()
        }
        5 -> {
            // state is the edited limit row; its daily type and amount go into the request, while
            // session and account number come from the LimitsActivity host. A null listener or
            // model leaves those request fields null.
            val model = state as ListAccountLimitModel?
            val fragment = target as DailyLimitsFragment
            val request = ChangeAccountLimitRequestModel(
                (fragment.listener as LimitsActivity?)?.sessionModel(),
                (fragment.listener as LimitsActivity?)?.accountNumber,
                model?.dailyLimitType,
                model?.dailyLimitAmount?.toDouble()
            )
            // Progress is shown before the call is queued, and the fragment and model are handed
            // to AccountLimitCallback for the response.
            fragment.listener?.let { AppUtils.showProgress(it as LimitsActivity) }
            AppUtils.retrofitProvider.getRetrofit().create(AccountApi::class.java)
                .changeAccountLimit(request).enqueue(AccountLimitCallback(fragment, model))
            Unit
        }
        6 -> {
            // Same flow as kind 5, but it sends the transaction limit type and amount and queues
            // ChangeLimitCallback.
            val model = state as ListAccountLimitModel?
            val fragment = target as TransactionLimitFragment
            val request = ChangeAccountLimitRequestModel(
                (fragment.listener as LimitsActivity?)?.sessionModel(),
                (fragment.listener as LimitsActivity?)?.accountNumber,
                model?.transactionLimitType,
                model?.transactionLimitAmount?.toDouble()
            )
            fragment.listener?.let { AppUtils.showProgress(it as LimitsActivity) }
            AppUtils.retrofitProvider.getRetrofit().create(AccountApi::class.java)
                .changeAccountLimit(request).enqueue(ChangeLimitCallback(fragment, model))
            Unit
        }
        // Kinds 7 and 8 behave the same. They return the first host beneficiary whose number
        // equals state, ignoring case. They return null when the activity is not a PayMultipleHost
        // or the list is null, and first throws NoSuchElementException when nothing matches.
        7 -> (target as BeneficiaryListFragment).activity.let {
            if (it is PayMultipleHost) (it as PayMultipleBeneficiariesActivity).beneficiaries?.first {
                it.beneficiaryNumber.equals(state as String?, ignoreCase = true)
            } else null
        }
        8 -> (target as BeneficiaryListFragment).activity.let {
            if (it is PayMultipleHost) (it as PayMultipleBeneficiariesActivity).beneficiaries?.first {
                it.beneficiaryNumber.equals(state as String?, ignoreCase = true)
            } else null
        }
        9 -> {
            (target as BeneficiarySelectionFragment).activity?.let {
                // Asks the host to pay the given beneficiary with a BeneficiaryPaidListener
                // wrapping the fragment. state must be non-null, and nothing runs when the
                // activity is null or not a PayMultipleHost.
                if (it is PayMultipleHost) (it as PayMultipleBeneficiariesActivity).payBeneficiary(
                    state as ListClientBeneficiaryModel,
                    BeneficiaryPaidListener(target)
                )
            }
            Unit
        }
        else -> {
            (target as BeneficiaryStepFragment).selectedBeneficiary = state as ListClientBeneficiaryModel?
            Unit
        }
    }
}
