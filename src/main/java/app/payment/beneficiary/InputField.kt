/*
 * Which of the three row fields a watcher writes its text back to.
 */
package app.payment.beneficiary

/** The field of a beneficiary's amount row that a BeneficiaryFieldWatcher writes back. */
enum class InputField {
    AMOUNT,
    BENEFICIARY_REFERENCE,
    OWN_STATEMENT_REFERENCE
}
