package app.payment.beneficiary

import za.co.zaldetec.finbond.models.SessionModel

/** A payment activity as its steps see it: the session to send, and the way to the next step. */
interface SessionProvider {
    fun getSession(): SessionModel?

    fun goToNextStep()
}
