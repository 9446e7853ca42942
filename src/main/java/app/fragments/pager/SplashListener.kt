/*
 * The activity hosting the splash pages implements these methods. The pages call them to show or
 * hide the three page buttons, toggle the progress views, set the password, PIN and biometrics
 * modes, and move to the next page.
 */
package app.fragments.pager

/**
 * What a splash page asks of the activity that hosts it: the page controls, the progress overlay
 * and moving to the next page.
 */
interface SplashListener {
    fun refreshStepViews()
    fun prepareStep()
    fun showPrimaryButton(visible: Boolean)
    fun showSecondaryButton(visible: Boolean)
    fun showTertiaryButton(visible: Boolean)
    fun setFromPassword(fromPassword: Boolean)
    fun setPinCodeMode(pinCodeMode: Boolean)
    fun setBiometricsEnabled(enabled: Boolean)
    fun showProgress()
    fun showProgressLayout()
    fun hideProgress()
    fun hideProgressLayout()
    fun showNextStep()
}
