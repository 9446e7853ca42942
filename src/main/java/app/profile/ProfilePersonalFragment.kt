/*
 * Shows the client's personal details page as read-only fields. onCreateView inflates the layout,
 * checks that each expected view exists with the expected type, and keeps the three spinners and
 * seven edit texts in a ProfilePersonalBinding. onViewCreated fills only the gender spinner with a
 * two-item adapter and then disables all ten kept views. binding is valid only between
 * onCreateView and onDestroyView.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.binding.ProfilePersonalBinding
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R

class ProfilePersonalFragment : Fragment(), ProfilePersonalContract {

    /**
     * Non-null from the end of onCreateView until onDestroyView; onViewCreated relies on that with
     * binding!!.
     */
    var binding : ProfilePersonalBinding? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments.let {

        }
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_profile_personal, container, false)

        val dateOfBirthEditText = AppUtils.findChildViewById(R.id.dateOfBirthEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dateOfBirthEditText))

        // The text input layout lookups discard their result and only make onCreateView throw,
        // naming the ID, when the view is missing or of another type.
        AppUtils.findChildViewById(R.id.dateOfBirthTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dateOfBirthTextInputLayout))

        val firstNamesEditText = AppUtils.findChildViewById(R.id.firstNamesEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.firstNamesEditText))

        AppUtils.findChildViewById(R.id.firstNamesTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.firstNamesTextInputLayout))

        val genderSpinner = AppUtils.findChildViewById(R.id.genderSpinner, view) as AppCompatSpinner?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.genderSpinner))

        val idTypeSpinner = AppUtils.findChildViewById(R.id.idTypeSpinner, view) as AppCompatSpinner?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.idTypeSpinner))

        val initialsEditText = AppUtils.findChildViewById(R.id.initialsEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.initialsEditText))

        AppUtils.findChildViewById(R.id.initialsTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.initialsTextInputLayout))

        val maritalStatusEditText = AppUtils.findChildViewById(R.id.maritalStatusEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.maritalStatusEditText))

        AppUtils.findChildViewById(R.id.maritalStatusTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.maritalStatusTextInputLayout))

        val raceEditText = AppUtils.findChildViewById(R.id.raceEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.raceEditText))

        AppUtils.findChildViewById(R.id.raceTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.raceTextInputLayout))

        val saCitizenIDEditText = AppUtils.findChildViewById(R.id.saCitizenIDEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.saCitizenIDEditText))

        AppUtils.findChildViewById(R.id.saCitizenIDTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.saCitizenIDTextInputLayout))

        val surnameEditText = AppUtils.findChildViewById(R.id.surnameEditText, view) as TextInputEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.surnameEditText))

        AppUtils.findChildViewById(R.id.surnameTextInputLayout, view) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.surnameTextInputLayout))

        val titleSpinner = AppUtils.findChildViewById(R.id.titleSpinner, view) as AppCompatSpinner?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleSpinner))


        // The arguments here run in alphabetical order of ID, from dateOfBirth to title; they are
        // positional, so they must match the ProfilePersonalBinding constructor's parameter order,
        // and two swapped edit texts would compile but bind to the wrong fields. The root cast
        // needs a NestedScrollView.
        val profilePersonalBinding = ProfilePersonalBinding(view as NestedScrollView, dateOfBirthEditText, firstNamesEditText, genderSpinner, idTypeSpinner, initialsEditText, maritalStatusEditText, raceEditText, saCitizenIDEditText, surnameEditText, titleSpinner)

        binding = profilePersonalBinding

        return binding?.root
    }

    override
    fun onDestroyView() {
        super.onDestroyView()

        // Releases the destroyed views; a new binding is built on the next onCreateView.
        binding = null
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two entries, so position 0 is male and position 1 female; resources needs the fragment
        // to be attached, which holds during onViewCreated.
        val genderArray = arrayOf(resources.getString(R.string.gender_male), resources.getString(R.string.gender_female))

        // The same custom layout is used for the closed spinner and, via setDropDownViewResource
        // below, for each dropdown row.
        val genderAdapter = ArrayAdapter(view.context, R.layout.spinner_dropdown_custom, genderArray)

        genderAdapter.setDropDownViewResource(R.layout.spinner_dropdown_custom)

        // With a non-empty adapter the spinner selects position 0 by default, so it shows the male
        // entry unless a selection is made elsewhere.
        binding!!.genderSpinner.adapter = genderAdapter

        //DISABLED
        binding!!.surnameEditText.isEnabled = false

        // The title and ID type spinners get no adapter in this file, unlike the gender spinner
        // above.
        binding!!.titleSpinner.isEnabled = false

        // Disabled after its adapter is set, so it still shows its selected entry but cannot be
        // opened.
        binding!!.genderSpinner.isEnabled = false

        binding!!.firstNamesEditText.isEnabled = false

        binding!!.dateOfBirthEditText.isEnabled = false

        binding!!.raceEditText.isEnabled = false

        binding!!.saCitizenIDEditText.isEnabled = false

        binding!!.idTypeSpinner.isEnabled = false

        binding!!.maritalStatusEditText.isEnabled = false

        // The last of the ten binding views; every field on this page is now read-only for this
        // view's lifetime.
        binding!!.initialsEditText.isEnabled = false
    }

}
