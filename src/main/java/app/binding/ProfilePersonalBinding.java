/*
 * Gathers the personal-details form's views, eight text fields and three spinners, into final
 * fields so the fragment works with typed references. The constructor only assigns; it does no
 * lookup and no null check. The spinners and text fields are interleaved in the parameter list, so
 * a caller must follow that list exactly.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for fragment_profile_personal. Built by ProfilePersonalFragment, which looks the views up
 * itself; the input layouts are only checked for there, not kept.
 */
public final class ProfilePersonalBinding {

    public final NestedScrollView root;
    public final TextInputEditText dateOfBirthEditText;
    public final TextInputEditText firstNamesEditText;
    /**
     * Gender, ID type and title are picked from spinners, while marital status and race are typed
     * into text fields.
     */
    public final AppCompatSpinner genderSpinner;
    public final AppCompatSpinner idTypeSpinner;
    public final TextInputEditText initialsEditText;
    public final TextInputEditText maritalStatusEditText;
    public final TextInputEditText raceEditText;
    public final TextInputEditText saCitizenIDEditText;
    public final TextInputEditText surnameEditText;
    public final AppCompatSpinner titleSpinner;

    /**
     * Spinner and text parameters alternate here. The types catch a swap between a spinner and a
     * text field, but not a swap between two text fields.
     */
    public ProfilePersonalBinding(NestedScrollView root, TextInputEditText dateOfBirthEditText, TextInputEditText firstNamesEditText, AppCompatSpinner genderSpinner, AppCompatSpinner idTypeSpinner, TextInputEditText initialsEditText, TextInputEditText maritalStatusEditText, TextInputEditText raceEditText, TextInputEditText saCitizenIDEditText, TextInputEditText surnameEditText, AppCompatSpinner titleSpinner) {
        super();

        this.root = root;
        this.dateOfBirthEditText = dateOfBirthEditText;
        this.firstNamesEditText = firstNamesEditText;
        this.genderSpinner = genderSpinner;
        this.idTypeSpinner = idTypeSpinner;
        this.initialsEditText = initialsEditText;
        this.maritalStatusEditText = maritalStatusEditText;
        this.raceEditText = raceEditText;
        this.saCitizenIDEditText = saCitizenIDEditText;
        this.surnameEditText = surnameEditText;
        this.titleSpinner = titleSpinner;
    }
}
