/*
 * Handles a tap on a row of the language list dialog. It reads the tapped row's language code,
 * hands it to the application, relaunches the hosting activity's own intent in a fresh task, and
 * closes the dialog. Each listener holds one view holder, so the row is looked up from the
 * holder's position at tap time rather than at bind time.
 */
package app.profile

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.adapters.MultiTypeAdapter
import core.ApplicationProvider
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.FinbondApplication

class LanguagePickListener(
    val dialog: LanguageListDialog,
    val adapter: MultiTypeAdapter,
    val holder: TextItemViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Position is read at click time. The item must be a Pair whose second value is a String.
        val value = adapter.items!![holder.adapterPosition] as Pair<*, *>

        val context = dialog.context
        val app = context?.applicationContext

        // The application must also be a FinbondApplication, or the cast below throws.
        if (app is ApplicationProvider) {
            val application = app as FinbondApplication

            // ProgressHelper.setLocale only forwards the code to the application's setLanguage.
            ProgressHelper.setLocale(application, value.second as String)

            val hostActivity = dialog.getActivity()
            // Any other activity type counts as absent, so nothing is relaunched and only the
            // dismissal below runs.
            val activity = if (hostActivity is AppCompatActivity) hostActivity else null

            val intent = activity?.intent
            // The activity relaunches its own intent in a cleared task, so its screens are rebuilt
            // under the new locale.
            intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (activity != null) {
                activity.startActivity(intent)
            }
        }

        // Dismissed on every path, even when no locale was applied.
        dialog.dismiss()
    }
}
