/*
 * Shows the client's residential and postal address page as read-only fields. onCreateView
 * inflates the layout and checks that every expected view is present and of the expected type, but
 * keeps only the residential status spinner and the ten address and code edit texts in a
 * ProfileLocationBinding. onViewCreated then disables all eleven kept views each time a view is
 * built. The binding is non-null only between the end of onCreateView and onDestroyView, which is
 * the window onViewCreated relies on with its !! dereferences.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.binding.ProfileLocationBinding
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R

class ProfileLocationFragment : Fragment(), ProfileLocationContract {

    /**
     * Set at the end of onCreateView and cleared in onDestroyView, so a fresh binding exists for
     * each view the fragment creates.
     */
    var binding: ProfileLocationBinding? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments.let {

        }
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Not attached to container here; the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_profile_location, container, false)

        // The result is discarded: this lookup only makes onCreateView fail with a
        // NullPointerException naming the ID when the view is missing, or a ClassCastException
        // when it has another type. The other text input layout and section heading lookups below
        // work the same way.
        AppUtils.findChildViewById(R.id.hiddenCodeEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.hiddenCodeEditText))

        AppUtils.findChildViewById(R.id.hiddenCodeTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.hiddenCodeTextInputLayout))

        // Kept for the binding; like every lookup here, a missing view throws with the resource
        // name of its ID.
        val postalAddressFourEditText = AppUtils.findChildViewById(R.id.postalAddressFourEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.postalAddressFourEditText))

        AppUtils.findChildViewById(R.id.postalAddressFourTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.postalAddressFourTextInputLayout))

        val postalAddressOneEditText = AppUtils.findChildViewById(R.id.postalAddressOneEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.postalAddressOneEditText))

        AppUtils.findChildViewById(R.id.postalAddressOneTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.postalAddressOneTextInputLayout))

        AppUtils.findChildViewById(R.id.postalAddressSectionHeading, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.postalAddressSectionHeading))

        val postalAddressThreeEditText = AppUtils.findChildViewById(R.id.postalAddressThreeEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.postalAddressThreeEditText))

        AppUtils.findChildViewById(R.id.postalAddressThreeTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.postalAddressThreeTextInputLayout))

        val postalAddressTwoEditText = AppUtils.findChildViewById(R.id.postalAddressTwoEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.postalAddressTwoEditText))

        AppUtils.findChildViewById(R.id.postalAddressTwoTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.postalAddressTwoTextInputLayout))

        val postalCodeEditText = AppUtils.findChildViewById(R.id.postalCodeEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.postalCodeEditText))

        AppUtils.findChildViewById(R.id.postalCodeTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.postalCodeTextInputLayout))

        AppUtils.findChildViewById(R.id.residentialAddressSectionHeading, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.residentialAddressSectionHeading))

        // The only spinner on this page; no adapter is set on it in this file.
        val residentialStatusSpinner = AppUtils.findChildViewById(R.id.residentialStatusSpinner, view) as AppCompatSpinner?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.residentialStatusSpinner))

        val streetAddressFourEditText = AppUtils.findChildViewById(R.id.streetAddressFourEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.streetAddressFourEditText))

        AppUtils.findChildViewById(R.id.streetAddressFourTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.streetAddressFourTextInputLayout))

        val streetAddressOneEditText = AppUtils.findChildViewById(R.id.streetAddressOneEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.streetAddressOneEditText))

        AppUtils.findChildViewById(R.id.streetAddressOneTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.streetAddressOneTextInputLayout))

        val streetAddressThreeEditText = AppUtils.findChildViewById(R.id.streetAddressThreeEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.streetAddressThreeEditText))

        AppUtils.findChildViewById(R.id.streetAddressThreeTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.streetAddressThreeTextInputLayout))

        val streetAddressTwoEditText = AppUtils.findChildViewById(R.id.streetAddressTwoEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.streetAddressTwoEditText))

        AppUtils.findChildViewById(R.id.streetAddressTwoTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.streetAddressTwoTextInputLayout))

        val streetCodeEditText = AppUtils.findChildViewById(R.id.streetCodeEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.streetCodeEditText))

        AppUtils.findChildViewById(R.id.streetCodeTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.streetCodeTextInputLayout))


        // Arguments are positional and must follow the ProfileLocationBinding constructor's
        // parameter order: root, the postal fields four, one, three, two and code, the spinner,
        // then the street fields four, one, three, two and code. Swapping two edit texts still
        // compiles but binds each name to the wrong field. The root cast throws ClassCastException
        // unless the layout's root is a NestedScrollView.
        val profileLocationBinding = ProfileLocationBinding(view as NestedScrollView, postalAddressFourEditText, postalAddressOneEditText, postalAddressThreeEditText, postalAddressTwoEditText, postalCodeEditText, residentialStatusSpinner, streetAddressFourEditText, streetAddressOneEditText, streetAddressThreeEditText, streetAddressTwoEditText, streetCodeEditText)

        binding = profileLocationBinding

        // Returns the inflated view itself, since the binding's root is that same view after the
        // cast.
        return binding?.root
    }

    override
    fun onDestroyView() {
        super.onDestroyView()

        // Drops the references to the destroyed views; any binding!! after this throws until
        // onCreateView runs again.
        binding = null
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //DISABLED
        binding!!.residentialStatusSpinner.isEnabled = false

        // Residential address lines and code are disabled so the user cannot edit them; this runs
        // on every view creation because each new view starts from the layout's own state.
        binding!!.streetAddressOneEditText.isEnabled = false
        binding!!.streetAddressTwoEditText.isEnabled = false
        binding!!.streetAddressThreeEditText.isEnabled = false
        binding!!.streetAddressFourEditText.isEnabled = false
        binding!!.streetCodeEditText.isEnabled = false


        // Postal address lines and code get the same treatment; together with the spinner, all
        // eleven views held by the binding end up disabled.
        binding!!.postalAddressOneEditText.isEnabled = false
        binding!!.postalAddressTwoEditText.isEnabled = false
        binding!!.postalAddressThreeEditText.isEnabled = false
        binding!!.postalAddressFourEditText.isEnabled = false
        binding!!.postalCodeEditText.isEnabled = false
    }


}
