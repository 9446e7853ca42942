/*
 * Sets up the tabs. BottomNavigationHandler receives each tab choice and shows its screen through
 * showFragment, which swaps the content of navHostContainer.
 */
package za.co.zaldetec.finbond.feature_dashboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.nav.BottomNavigationHandler
import app.ui.adapters.checkActivity
import base.PaymentBaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import za.co.zaldetec.finbond.R

/**
 * The home screen after login: the bottom navigation switches between the dashboard, the profile and the
 * settings menu. It opens on the dashboard, and runs the device security check when it opens.
 */
class BottomNavigationActivity : PaymentBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottom_navigation)
        // The !! makes a layout without the bar fail here at once.
        val navigation = findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        navigation.setOnNavigationItemSelectedListener(BottomNavigationHandler(this))
        // The listener is set first so that this first selection reaches it and the dashboard is
        // shown. After recreation, the selection and the fragment are restored instead.
        if (savedInstanceState == null) {
            navigation.selectedItemId = R.id.navigation_dashboard
        }
        CoroutineScope(Dispatchers.IO).launch {
            checkActivity(this@BottomNavigationActivity)
        }
    }

    /** Shows [fragment] in place of the current tab. */
    fun showFragment(fragment: Fragment) {
        // replace without addToBackStack leaves no entry per tab, so tab switches are not undone
        // one by one.
        supportFragmentManager.beginTransaction().replace(R.id.navHostContainer, fragment).commit()
    }
}
