/*
 * Serves four callback roles for one host object, casting host to the type each role needs.
 * commitContent passes keyboard-supplied content such as images into the host view. Navigation
 * selection swaps fragments in the host activity. The accessibility command clicks a drag handle,
 * and the canvas operation draws a masked layout. Each method casts host to a different class, so
 * an instance works only for the roles its host's actual type supports.
 */
package app.nav

import android.content.ClipData
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View

import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout

import accountdetails.DashboardFragment
import accountdetails.MenuFragment
import app.profile.ProfileHolderFragment

import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_dashboard.BottomNavigationActivity

class BottomNavigationHandler(@JvmField val host: KeyEvent.Callback) : AccessibilityViewCommand, CanvasCompat.CanvasOperation, BottomNavigationView.OnNavigationItemSelectedListener {

    fun commitContent(contentInfo: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        val host = host as View
        var bundle = bundle

        // The extra is added only on API 25 and above with the read permission flag set; if
        // requestPermission() throws, nothing is committed and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                contentInfo.requestPermission()
            } catch (e: Exception) {
                return false
            }

            // The platform object is attached under the extra key so that receivers can read the
            // original input content info.
            val inputContentInfo = contentInfo.unwrap() as Parcelable
            // A copy is made so the caller's bundle is not modified.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }

        // The content URI is wrapped in a ClipData with the description supplied by the keyboard,
        // and is marked as coming from an input method.
        val builder = ContentInfoCompat.Builder(ClipData(contentInfo.description, ClipData.Item(contentInfo.contentUri)), ContentInfoCompat.SOURCE_INPUT_METHOD)

        builder.setLinkUri(contentInfo.linkUri)
        builder.setExtras(bundle)

        // performReceiveContent returns whatever content was left unconsumed, so true means the
        // host consumed all of it.
        return ViewCompat.performReceiveContent(host, builder.build()) == null

    }

    /**
     * Returning true marks the item as selected; unknown ids return false and leave the current
     * selection in place.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val act = host as BottomNavigationActivity
        when (item.itemId) {
            R.id.navigation_profile -> act.showFragment(ProfileHolderFragment())
            R.id.navigation_dashboard -> {

                act.showFragment(DashboardFragment().apply {
                    // An explicit null SELECTED_ACCOUNT is stored, so the key is present in the
                    // arguments with a null value.
                    arguments = Bundle().apply { putString("SELECTED_ACCOUNT", null) }
                })
            }
            R.id.navigation_settings -> {
                act.showFragment(MenuFragment().apply { arguments = Bundle() })
            }
            else -> return false
        }
        return true
    }

    override fun perform(view: View, operation: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The accessibility command is carried out as a click on the host drag handle, regardless
        // of the view or arguments passed in.
        return (host as BottomSheetDragHandleView).performClick()
    }

    override fun run(canvas: Canvas) = (host as MaskableFrameLayout).draw(canvas)
}
