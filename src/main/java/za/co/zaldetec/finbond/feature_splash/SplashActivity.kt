/*
 * setupViewPager picks the page list from the stored user status. The pages then drive the
 * activity through SplashListener: every progress call lands on one loading layout, the step calls
 * reset the action button and PIN link, and showNextStep or onDeviceActivated move the pager.
 * Calls for controls this screen lacks are accepted and do nothing.
 */
package za.co.zaldetec.finbond.feature_splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.ActivitySplashBinding
import app.fragments.pager.FragmentListPagerAdapter
import app.fragments.pager.SplashListener
import app.fragments.pager.SplashRouteLambda
import app.splash.AlternateVerificationFragment
import app.splash.ExistingProfileFragment
import app.splash.LoginFragment
import app.splash.StepsNeededFragment
import base.PaymentBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import za.co.zaldetec.finbond.utilities.PreferencesHelper

/**
 * Hosts the splash pages for the device's status: registration (verify identity, then register
 * this device), login, or the steps-needed page. The page action button submits the page shown.
 */
class SplashActivity : PaymentBaseActivity(), SplashListener {
    lateinit var binding: ActivitySplashBinding
    /**
     * Starts true before any hideLoading call. showLoading and hideLoading then keep it equal to
     * whether the loading layout is visible.
     */
    var isLoading = true
    val preferencesHelper: PreferencesHelper by lazy { PreferencesHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The routing work starts on an IO thread inside lifecycleScope, after the content view is
        // set.
        lifecycleScope.launch(Dispatchers.IO) { SplashRouteLambda(this@SplashActivity) }
    }

    /** The pages for the status VerifyMobileDevice gave this device. */
    fun setupViewPager() {
        // REGISTERED gives only the login page, and EXISTING skips identity verification. LOCKED
        // gives only the steps-needed page. Any other value, including a null status, gives all
        // three pages, starting with identity verification.
        val pages: List<Fragment> = when (preferencesHelper.userStatus) {
            "REGISTERED" -> listOf(LoginFragment())
            "EXISTING" -> listOf(ExistingProfileFragment(), LoginFragment())
            "LOCKED" -> listOf(StepsNeededFragment())
            else -> listOf(AlternateVerificationFragment(), ExistingProfileFragment(), LoginFragment())
        }
        binding.content.splashViewPager.adapter = FragmentListPagerAdapter(supportFragmentManager, pages)
    }

    fun showLoading() {
        isLoading = true
        binding.loadingLayout.root.visibility = View.VISIBLE
    }

    fun hideLoading() {
        isLoading = false
        binding.loadingLayout.root.visibility = View.GONE
    }

    /**
     * All four progress calls share the one loading layout, so shows and hides do not nest: a
     * single hide clears any number of shows.
     */
    override fun showProgress() = showLoading()
    override fun showProgressLayout() = showLoading()
    override fun hideProgress() = hideLoading()
    override fun hideProgressLayout() = hideLoading()

    /** Every page starts from the page action shown and the footer (the PIN link) hidden. */
    fun resetStepViews() {
        binding.pageActionButton.visibility = View.VISIBLE
        binding.content.pinLinkTextView.visibility = View.GONE
    }

    /**
     * Both step hooks reset the same two views, so a page that wants the PIN link must call
     * setFooterVisible after them.
     */
    override fun refreshStepViews() = resetStepViews()
    override fun prepareStep() = resetStepViews()

    override fun showPrimaryButton(visible: Boolean) = setContinueButtonVisible(visible)

    fun setContinueButtonVisible(visible: Boolean) {
        binding.pageActionButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFooterVisible(visible: Boolean) {
        binding.content.pinLinkTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // The splash has no back, skip, login, register, secondary or tertiary button, no password or
    // PIN-pad mode and no biometrics: the pages' requests for them change nothing.
    fun setBackButtonVisible(visible: Boolean) {}
    fun setSkipButtonVisible(visible: Boolean) {}
    fun setLoginVisible(visible: Boolean) {}
    fun setRegisterVisible(visible: Boolean) {}
    override fun showSecondaryButton(visible: Boolean) {}
    override fun showTertiaryButton(visible: Boolean) {}
    override fun setFromPassword(fromPassword: Boolean) {}
    override fun setPinCodeMode(pinCodeMode: Boolean) {}
    override fun setBiometricsEnabled(enabled: Boolean) {}

    override fun showNextStep() {
        // Moves one page on. In the three-page list, index 0 goes to 1, from identity verification
        // to the existing-profile page.
        binding.content.splashViewPager.currentItem += 1
    }

    /** The device is registered: on to the login page, the last one. */
    fun onDeviceActivated() {
        val pager = binding.content.splashViewPager
        // count − 1 is the last page; with three pages that is index 2, LoginFragment. The !!
        // needs setupViewPager to have set the adapter first.
        pager.currentItem = pager.adapter!!.count - 1
    }

    /** After a failed registration the page action is offered again. */
    fun showRetry() = setContinueButtonVisible(true)
}
