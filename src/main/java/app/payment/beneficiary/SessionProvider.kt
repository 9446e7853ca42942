package app.payment.beneficiary

import za.co.zaldetec.finbond.models.SessionModel

/** The payment activity that hosts a flow's steps: its session, and the move to the next step. */
interface SessionProvider {
    fun getSession(): SessionModel?
    fun goToNextStep()
}
