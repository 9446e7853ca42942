package app.payment.beneficiary

/** A step of a payment flow: Next was pressed, so check the step, keep its values and move on. */
interface StepTwoListener {
    fun validateAndProceed()
}
