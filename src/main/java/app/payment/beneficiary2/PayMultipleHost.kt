package app.payment.beneficiary2

import za.co.zaldetec.finbond.models.SessionModel

/** The pay-several-beneficiaries activity as its steps see it. */
interface PayMultipleHost {
    fun getSessionModel(): SessionModel?

    fun getSelectedAccountNumber(): String?

    fun startPayment()
}
