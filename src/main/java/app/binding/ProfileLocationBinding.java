/*
 * Holds the twelve views of the profile location form in typed final fields, so the fragment reads
 * and fills the address without repeated lookups. The constructor only stores what it is given and
 * does no lookup or null check, so a null argument stays null in its field. Eleven of the twelve
 * view parameters share the TextInputEditText type. The compiler therefore cannot catch two of
 * them passed in swapped positions.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for fragment_profile_location. Built by ProfileLocationFragment, which looks the views up
 * itself; the arguments come in alphabetical id order.
 */
public final class ProfileLocationBinding {

    /**
     * The layout's top view, a scroll container that holds every field below.
     */
    public final NestedScrollView root;
    /**
     * The four postal lines are declared in the order Four, One, Three, Two, and the street lines
     * below follow the same pattern. Field order is not line order, so match them by name when
     * reading or writing an address.
     */
    public final TextInputEditText postalAddressFourEditText;
    public final TextInputEditText postalAddressOneEditText;
    public final TextInputEditText postalAddressThreeEditText;
    public final TextInputEditText postalAddressTwoEditText;
    public final TextInputEditText postalCodeEditText;
    /**
     * This is the form's only non-text input, so its value is a selected item rather than typed
     * text.
     */
    public final AppCompatSpinner residentialStatusSpinner;
    public final TextInputEditText streetAddressFourEditText;
    public final TextInputEditText streetAddressOneEditText;
    public final TextInputEditText streetAddressThreeEditText;
    public final TextInputEditText streetAddressTwoEditText;
    public final TextInputEditText streetCodeEditText;

    /**
     * Swapping, for example, streetAddressOneEditText and streetAddressTwoEditText at the call
     * site still compiles, and it silently fills the wrong lines.
     */
    public ProfileLocationBinding(NestedScrollView root, TextInputEditText postalAddressFourEditText, TextInputEditText postalAddressOneEditText, TextInputEditText postalAddressThreeEditText, TextInputEditText postalAddressTwoEditText, TextInputEditText postalCodeEditText, AppCompatSpinner residentialStatusSpinner, TextInputEditText streetAddressFourEditText, TextInputEditText streetAddressOneEditText, TextInputEditText streetAddressThreeEditText, TextInputEditText streetAddressTwoEditText, TextInputEditText streetCodeEditText) {
        super();

        this.root = root;
        this.postalAddressFourEditText = postalAddressFourEditText;
        this.postalAddressOneEditText = postalAddressOneEditText;
        this.postalAddressThreeEditText = postalAddressThreeEditText;
        this.postalAddressTwoEditText = postalAddressTwoEditText;
        this.postalCodeEditText = postalCodeEditText;
        this.residentialStatusSpinner = residentialStatusSpinner;
        this.streetAddressFourEditText = streetAddressFourEditText;
        this.streetAddressOneEditText = streetAddressOneEditText;
        this.streetAddressThreeEditText = streetAddressThreeEditText;
        this.streetAddressTwoEditText = streetAddressTwoEditText;
        this.streetCodeEditText = streetCodeEditText;
    }
}
