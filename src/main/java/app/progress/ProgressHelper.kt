/*
 * Keeps at most one blocking progress dialog per activity, keyed by that activity. The fragment
 * forms act on the fragment's current activity, and hide removes the map entry before dismissing
 * the dialog.
 */
package app.progress

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import za.co.zaldetec.finbond.FinbondApplication
import java.util.WeakHashMap

/** The progress overlay shown over an activity while a request runs, and the language switch. */
object ProgressHelper {
    private val dialogs = WeakHashMap<Activity, Dialog>()

    @JvmStatic
    fun show(activity: Activity) {
        // This returns early when a dialog is already showing or the activity is finishing. A
        // dismissed dialog still in the map is replaced by a new one.
        if (dialogs[activity]?.isShowing == true || activity.isFinishing) return
        dialogs[activity] = AlertDialog.Builder(activity)
            .setView(ProgressBar(activity))
            .setCancelable(false)
            .show()
    }

    @JvmStatic
    fun hide(activity: Activity) {
        dialogs.remove(activity)?.dismiss()
    }

    @JvmStatic
    fun show(fragment: Fragment) = showProgress(fragment)

    @JvmStatic
    fun showProgress(fragment: Fragment) {
        // A fragment that is not attached to an activity shows nothing; hideProgress likewise
        // hides nothing.
        fragment.activity?.let { show(it) }
    }

    @JvmStatic
    fun hideProgress(fragment: Fragment) {
        fragment.activity?.let { hide(it) }
    }

    @JvmStatic
    fun hide(fragment: Fragment) = hideProgress(fragment)

    @JvmStatic
    fun setLocale(application: FinbondApplication, code: String) = application.setLanguage(code)
}
