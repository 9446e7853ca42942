/*
 * Shows a menu card: the layout is inflated, a fixed list of views is checked in order, and the
 * found views are wrapped in a SummaryCardBinding, with an exception naming the first missing one.
 * onViewCreated then loads a drawable with Glide, gives each clickable view a numbered
 * OptionClickListener or an ActionClickListener, and fills the title text. The binding lives from
 * onCreateView until onDestroyView, and the !! uses in onViewCreated depend on onCreateView having
 * set it first. The PreferencesHelper is made on attach and set to null when the view is destroyed
 * or the fragment detaches.
 */
package accountdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import app.binding.SummaryCardBinding
import app.coroutines.AppUtils
import com.bumptech.glide.Glide
import listeners.OptionClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.utilities.PreferencesHelper

class MenuFragment : Fragment() {
    /**
     * Set only when every lookup in onCreateView succeeds, and cleared in onDestroyView.
     */
    private var binding: SummaryCardBinding? = null
    internal var preferencesHelper: PreferencesHelper? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        preferencesHelper = PreferencesHelper(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_menu, container, false)
        // Look up each required view; the id of the first missing one is reported
        var missingId = R.id.accountManagementButton
        val accountManagementButton = AppUtils.findChildViewById(R.id.accountManagementButton, root) as MaterialButton?
        if (accountManagementButton != null) {
            missingId = R.id.appInfoText
            val appInfoText = AppUtils.findChildViewById(R.id.appInfoText, root) as TextView?
            if (appInfoText != null) {
                missingId = R.id.beneficiaryManagementButton
                val beneficiaryManagementButton = AppUtils.findChildViewById(R.id.beneficiaryManagementButton, root) as MaterialButton?
                if (beneficiaryManagementButton != null) {
                    missingId = R.id.constraintLayout2
                    // constraintLayout2 only has to exist; it is not passed into the binding.
                    if ((AppUtils.findChildViewById(R.id.constraintLayout2, root) as ConstraintLayout?) != null) {
                        missingId = R.id.dropUpImageView
                        val dropUpImageView = AppUtils.findChildViewById(R.id.dropUpImageView, root) as ImageView?
                        if (dropUpImageView != null) {
                            missingId = R.id.headingText
                            val headingText = AppUtils.findChildViewById(R.id.headingText, root) as TextView?
                            if (headingText != null) {
                                missingId = R.id.loginSecurityButton
                                val loginSecurityButton = AppUtils.findChildViewById(R.id.loginSecurityButton, root) as MaterialButton?
                                if (loginSecurityButton != null) {
                                    missingId = R.id.logoutButton
                                    val logoutButton = AppUtils.findChildViewById(R.id.logoutButton, root) as MaterialButton?
                                    if (logoutButton != null) {
                                        missingId = R.id.seperatorView
                                        // No cast here, so any View type satisfies this check.
                                        val seperatorView = AppUtils.findChildViewById(R.id.seperatorView, root)
                                        if (seperatorView != null) {
                                            missingId = R.id.tsAndCsButton
                                            val tsAndCsButton = AppUtils.findChildViewById(R.id.tsAndCsButton, root) as MaterialButton?
                                            if (tsAndCsButton != null) {
                                                missingId = R.id.visitWebsiteButton
                                                val visitWebsiteButton = AppUtils.findChildViewById(R.id.visitWebsiteButton, root) as MaterialButton?
                                                if (visitWebsiteButton != null) {
                                                    // The root must be a ConstraintLayout, or the cast
                                                    // throws ClassCastException. The arguments follow
                                                    // the order of the lookups above, except that
                                                    // constraintLayout2 is left out.
                                                    val binding = SummaryCardBinding(root as ConstraintLayout,
                                                            accountManagementButton, appInfoText, beneficiaryManagementButton,
                                                            dropUpImageView, headingText, loginSecurityButton, logoutButton,
                                                            seperatorView, tsAndCsButton, visitWebsiteButton)
                                                    this.binding = binding
                                                    return binding.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. missingId then holds that view's id; for example,
        // a layout lacking only logoutButton produces a message naming logoutButton.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the view is destroyed the helper and binding are dropped, and a new helper comes
        // only from the next onAttach.
        preferencesHelper = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        preferencesHelper = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assigned in onCreateView, which returns before onViewCreated runs, so the
        // !! calls here succeed whenever inflation succeeded.
        Glide.with(view.context).load(R.drawable.finbond_menu_dropup_bottom).into(binding!!.icon)

        // Each view gets its own number (1 to 5), so a single listener class can tell the clicked
        // views apart.
        binding!!.primaryButton.setOnClickListener(OptionClickListener(1))
        binding!!.footer.setOnClickListener(OptionClickListener(2))
        binding!!.subtitle.setOnClickListener(OptionClickListener(3))
        binding!!.secondaryLayout.setOnClickListener(OptionClickListener(4))
        binding!!.guideline.setOnClickListener(OptionClickListener(5))
        // This listener receives the fragment itself as well as the number 1.
        binding!!.secondaryText.setOnClickListener(ActionClickListener(1, this))
        // The title comes from the R.string.double_value format resource, filled with the two
        // literal arguments.
        binding!!.title.text = view.context.resources.run {
            getString(R.string.double_value, "v", "1.01.0002")
        }
    }
}
