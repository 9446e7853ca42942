/*
 * Lets step fragments reach the session and move the flow on. The session has a default getter
 * that implementers may replace.
 */
package app.payment.beneficiary

import android.content.Context
import za.co.zaldetec.finbond.models.SessionModel
import za.co.zaldetec.finbond.utilities.PreferencesHelper

/**
 * The activity hosting a payment flow's steps: it gives them the logged-in session and moves the
 * flow to its next step.
 */
interface SessionProvider {
    /** The session stored at login, read afresh on every access. */
    val sessionModel: SessionModel?
        get() = (this as? Context)?.let { PreferencesHelper(it) }?.run {
            // Null when the implementer is not a Context, since no preferences can be read then.
            SessionModel(sessionID, deviceIdentifier, userIDNumber, userClientNumber, userCellNumber)
        }

    fun getSession(): SessionModel? = sessionModel

    fun goToNextStep()
}

/**
 * Both accessors return the same property, including any override of it.
 */
fun SessionProvider.getSessionModel(): SessionModel? = sessionModel
