package app.payment.beneficiary

/** A payment step: the host's Next button asks it to check its input and move on. */
interface StepTwoListener {
    fun validateAndProceed()
}
