/*
 * What the beneficiary steps call on their host to get the session and to advance.
 */
package app.payment

import za.co.zaldetec.finbond.models.SessionModel

/** The pay-one-beneficiary activity as its steps see it: the session and the next step. */
interface BeneficiaryHost {
    fun session(): SessionModel

    fun proceed()
}
