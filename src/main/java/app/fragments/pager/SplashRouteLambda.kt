package app.fragments.pager

import android.content.Intent
import app.coroutines.AppUtils
import app.profile.LanguageListDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.zaldetec.finbond.feature_profile.ChangeMobilePinActivity
import za.co.zaldetec.finbond.feature_splash.SplashActivity

// Any failed launch check blocks the app; otherwise the splash screen is set up, both on the main thread
suspend fun SplashRouteLambda(activity: SplashActivity) {
    if ((AppUtils.isRooted(activity) || !AppUtils.isTrustedInstall(activity)) || (AppUtils.isEmulator(
            activity
        ) || AppUtils.isDebuggable(activity))
    ) {
        withContext(Dispatchers.Main) {
            AppUtils.handleUnsafeDevice(activity)
        }
    } else {
        withContext(Dispatchers.Main) {
            activity.binding.pageActionButton.setOnClickListener {
                // If the adapter is missing or of another type, the click does nothing; only a
                // page that implements SplashStepListener gets onPageAction.
                val adapter = activity.binding.content.splashViewPager.adapter as? SplashPagerAdapter
                val fragment = adapter?.getItem(activity.binding.content.splashViewPager.currentItem)

                if (fragment is SplashStepListener) {
                    fragment.onPageAction()
                }
            }
            activity.binding.languageButton.setOnClickListener {
                val languageDialog = LanguageListDialog()
                languageDialog.show(activity.supportFragmentManager, languageDialog.tag)
            }
            activity.binding.content.pinLinkTextView.setOnClickListener {
                activity.startActivity(Intent(activity, ChangeMobilePinActivity::class.java))
            }

            // The listeners are set before the pager is built, and isLoading is cleared only once
            // the pager and its indicator are ready.
            activity.setupViewPager()

            // Attaches the dots indicator to the view pager
            activity.binding.content.dotsTabLayout.setupWithViewPager(
                activity.binding.content.splashViewPager
            )
            activity.isLoading = false
        }
    }
}
