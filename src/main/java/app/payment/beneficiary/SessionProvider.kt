package app.payment.beneficiary

import za.co.zaldetec.finbond.models.SessionModel

/**
 * The activity hosting a payment flow's steps: it gives them the logged-in session and moves the
 * flow to its next step.
 */
interface SessionProvider {
    val sessionModel: SessionModel?

    fun getSession(): SessionModel? = sessionModel

    fun goToNextStep()
}
