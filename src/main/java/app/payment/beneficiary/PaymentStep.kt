/*
 * The contract each payment step fragment fulfils for its host's Next button.
 */
package app.payment.beneficiary

/**
 * A step of a payment flow: the host's Next button asks the step shown to check its inputs, store
 * them on the host and move on.
 */
interface PaymentStep {
    fun validateAndProceed()
}
