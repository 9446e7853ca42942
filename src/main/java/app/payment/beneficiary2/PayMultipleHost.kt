/*
 * Declares what the steps of the pay-several-beneficiaries flow call on their host activity: the
 * source account, the chosen beneficiaries, and two ways to pay them, either one at a time with a
 * BeneficiaryPaidListener per call or all together in one batch.
 */
package app.payment.beneficiary2

import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel

/**
 * The pay-several-beneficiaries activity as its steps see it. Its session comes through
 * SessionProvider.
 */
interface PayMultipleHost {
    fun getSelectedAccountNumber(): String?

    fun startPayment()

    /** The beneficiaries ticked in step two, with the amounts and references of step three. */
    fun getBeneficiaryList(): List<ListClientBeneficiaryModel>?

    /** Pays this one beneficiary; callback gets the request once it is paid. */
    fun payBeneficiary(beneficiary: ListClientBeneficiaryModel, callback: BeneficiaryPaidListener)

    /** Pays all of them in one batch. */
    fun payAllBeneficiaries(beneficiaries: List<ListClientBeneficiaryModel>)
}
