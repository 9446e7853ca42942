package app.payment

import za.co.zaldetec.finbond.models.SessionModel

/** The host of the pay-one-beneficiary steps, as the steps see it. */
interface BeneficiaryHost {
    /** The logged-in session the steps send with their requests. */
    fun session(): SessionModel

    /** Shows the next step. */
    fun proceed()
}
