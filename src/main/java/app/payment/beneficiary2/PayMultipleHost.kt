package app.payment.beneficiary2

import za.co.zaldetec.finbond.models.SessionModel
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel

/** The host of the pay-several-beneficiaries steps, as the steps see it. */
interface PayMultipleHost {
    fun getSessionModel(): SessionModel?

    /** The beneficiaries ticked in step two, with the amounts and references of step three. */
    fun getBeneficiaryList(): List<ListClientBeneficiaryModel>?

    /** Pays this one beneficiary; callback gets the request once it is paid. */
    fun setSelectBeneficiary(beneficiary: ListClientBeneficiaryModel, callback: BeneficiaryPickListener)

    /** Pays all of them in one batch. */
    fun initBeneficiaries(beneficiaries: List<ListClientBeneficiaryModel>)

    /** Leaves the account step for the next one. */
    fun startPayment()

    fun getSelectedAccountNumber(): String?
}
