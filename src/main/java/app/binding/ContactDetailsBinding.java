/*
 * Binds the contact-details form, a NestedScrollView holding cellphone, email, fax and telephone
 * inputs with their dial codes. bind looks up sixteen required children in a fixed order, each
 * nested inside the previous null check. Only when all of them are found does it return a holder
 * built by the second constructor; otherwise it throws a NullPointerException naming the first
 * missing ID. The first constructor fills the same fields from a different set of views, so
 * telNoLayout and telNoHomeEditText are typed View and must be cast by callers who know which
 * constructor ran.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.coroutines.AppUtils;

import za.co.zaldetec.finbond.R;

public final class ContactDetailsBinding {

    /**
     * Layout root; bind casts the passed root to NestedScrollView, so a root of any other class
     * fails with ClassCastException.
     */
    public final NestedScrollView scrollView;
    public final TextInputEditText dialCodeFaxEditText;
    public final TextInputLayout dialCodeFaxLayout;
    /**
     * Typed View because the first constructor stores an ImageButton here and the second a
     * TextInputLayout.
     */
    public final View telNoLayout;
    public final TextInputEditText cellphoneEditText;
    public final TextInputEditText dialCodeHomeEditText;
    public final TextInputEditText dialCodeWorkEditText;
    public final TextInputEditText emailAddressEditText;
    public final TextInputLayout cellphoneLayout;
    /**
     * Typed View because the first constructor stores a LinearLayout here and the second a
     * TextInputEditText.
     */
    public final View telNoHomeEditText;
    public final TextInputLayout emailAddressLayout;
    public final TextInputEditText faxNoEditText;
    public final TextInputLayout faxNoLayout;
    public final TextInputEditText telNoEditText;

    /**
     * Fills the same fields from another view set. Its argument order differs from the second
     * constructor: the LinearLayout and the ImageButton come right after the fax dial-code pair
     * and before the home and work dial codes.
     */
    public ContactDetailsBinding(NestedScrollView scrollView, TextInputEditText cellphoneEditText, TextInputLayout cellphoneLayout, TextInputEditText dialCodeFaxEditText, TextInputLayout dialCodeFaxLayout, LinearLayout telNoHomeEditText, ImageButton telNoLayout, TextInputEditText dialCodeHomeEditText, TextInputEditText dialCodeWorkEditText, TextInputEditText emailAddressEditText, TextInputLayout emailAddressLayout, TextInputEditText faxNoEditText, TextInputLayout faxNoLayout, TextInputEditText telNoEditText) {
        super();
        
        this.scrollView = scrollView;
        this.cellphoneEditText = cellphoneEditText;
        this.cellphoneLayout = cellphoneLayout;
        this.dialCodeFaxEditText = dialCodeFaxEditText;
        this.dialCodeFaxLayout = dialCodeFaxLayout;
        this.telNoHomeEditText = telNoHomeEditText;
        this.telNoLayout = telNoLayout;
        this.dialCodeHomeEditText = dialCodeHomeEditText;
        this.dialCodeWorkEditText = dialCodeWorkEditText;
        this.emailAddressEditText = emailAddressEditText;
        this.emailAddressLayout = emailAddressLayout;
        this.faxNoEditText = faxNoEditText;
        this.faxNoLayout = faxNoLayout;
        this.telNoEditText = telNoEditText;
    }

    /**
     * Constructor used by bind. Here every field except scrollView is a TextInputEditText or a
     * TextInputLayout, and telNoHomeEditText and telNoLayout come last in the arguments.
     */
    public ContactDetailsBinding(NestedScrollView scrollView, TextInputEditText cellphoneEditText, TextInputLayout cellphoneLayout, TextInputEditText dialCodeFaxEditText, TextInputLayout dialCodeFaxLayout, TextInputEditText dialCodeHomeEditText, TextInputEditText dialCodeWorkEditText, TextInputEditText emailAddressEditText, TextInputLayout emailAddressLayout, TextInputEditText faxNoEditText, TextInputLayout faxNoLayout, TextInputEditText telNoEditText, TextInputEditText telNoHomeEditText, TextInputLayout telNoLayout) {
        super();
        
        this.scrollView = scrollView;
        this.cellphoneEditText = cellphoneEditText;
        this.cellphoneLayout = cellphoneLayout;
        this.dialCodeFaxEditText = dialCodeFaxEditText;
        this.dialCodeFaxLayout = dialCodeFaxLayout;
        this.dialCodeHomeEditText = dialCodeHomeEditText;
        this.dialCodeWorkEditText = dialCodeWorkEditText;
        this.emailAddressEditText = emailAddressEditText;
        this.emailAddressLayout = emailAddressLayout;
        this.faxNoEditText = faxNoEditText;
        this.faxNoLayout = faxNoLayout;
        this.telNoEditText = telNoEditText;
        this.telNoHomeEditText = telNoHomeEditText;
        this.telNoLayout = telNoLayout;
    }

    /**
     * rootView must be the inflated contact-details root. Each lookup goes through
     * AppUtils.findChildViewById, and a null result is treated as a missing view.
     */
    public static ContactDetailsBinding bind(View rootView) {
        // i is reassigned before every lookup, so on failure it still holds the ID that was not
        // found and the error path can report it.
        int i = R.id.cellphoneEditText;
        // Each result is cast to the expected widget class. A view of another class under the ID
        // throws ClassCastException instead of reaching the missing-view message.
        TextInputEditText cellphoneEditText = (TextInputEditText) AppUtils.findChildViewById(i, rootView);
        if (cellphoneEditText != null) {
            i = R.id.cellphoneTextInputLayout;
            TextInputLayout cellphoneLayout = (TextInputLayout) AppUtils.findChildViewById(i, rootView);
            if (cellphoneLayout != null) {
                i = R.id.dialCodeFaxEditText;
                TextInputEditText dialCodeFaxEditText = (TextInputEditText) AppUtils.findChildViewById(i, rootView);
                if (dialCodeFaxEditText != null) {
                    i = R.id.dialCodeFaxTextInputLayout;
                    TextInputLayout dialCodeFaxLayout = (TextInputLayout) AppUtils.findChildViewById(i, rootView);
                    if (dialCodeFaxLayout != null) {
                        i = R.id.dialCodeHomeEditText;
                        TextInputEditText dialCodeHomeEditText = (TextInputEditText) AppUtils.findChildViewById(i, rootView);
                        if (dialCodeHomeEditText != null) {
                            i = R.id.dialCodeHomeTextInputLayout;
                            TextInputLayout dialCodeHomeLayout = (TextInputLayout) AppUtils.findChildViewById(i, rootView);
                            if (dialCodeHomeLayout != null) {
                                i = R.id.dialCodeWorkEditText;
                                TextInputEditText dialCodeWorkEditText = (TextInputEditText) AppUtils.findChildViewById(i, rootView);
                                if (dialCodeWorkEditText != null) {
                                    i = R.id.dialCodeWorkTextInputLayout;
                                    TextInputLayout dialCodeWorkLayout = (TextInputLayout) AppUtils.findChildViewById(i, rootView);
                                    if (dialCodeWorkLayout != null) {
                                        i = R.id.emailAddressEditText;
                                        TextInputEditText emailAddressEditText = (TextInputEditText) AppUtils.findChildViewById(i, rootView);
                                        if (emailAddressEditText != null) {
                                            i = R.id.emailAddressTextInputLayout;
                                            TextInputLayout emailAddressLayout = (TextInputLayout) AppUtils.findChildViewById(i, rootView);
                                            if (emailAddressLayout != null) {
                                                i = R.id.faxNoEditText;
                                                TextInputEditText faxNoEditText = (TextInputEditText) AppUtils.findChildViewById(i, rootView);
                                                if (faxNoEditText != null) {
                                                    i = R.id.faxNoTextInputLayout;
                                                    TextInputLayout faxNoLayout = (TextInputLayout) AppUtils.findChildViewById(i, rootView);
                                                    if (faxNoLayout != null) {
                                                        i = R.id.telNoEditText;
                                                        TextInputEditText telNoEditText = (TextInputEditText) AppUtils.findChildViewById(i, rootView);
                                                        if (telNoEditText != null) {
                                                            i = R.id.telNoHomeEditText;
                                                            TextInputEditText telNoHomeEditText = (TextInputEditText) AppUtils.findChildViewById(i, rootView);
                                                            if (telNoHomeEditText != null) {
                                                                i = R.id.telNoHomeTextInputLayout;
                                                                TextInputLayout telNoHomeLayout = (TextInputLayout) AppUtils.findChildViewById(i, rootView);
                                                                if (telNoHomeLayout != null) {
                                                                    i = R.id.telNoTextInputLayout;
                                                                    TextInputLayout telNoLayout = (TextInputLayout) AppUtils.findChildViewById(i, rootView);
                                                                    // The nesting order decides which ID is reported
                                                                    // when several views are missing: the earliest one
                                                                    // in this chain wins, and later ones are never
                                                                    // looked up.
                                                                    if (telNoLayout != null) {
                                                                        // Arguments go to the second constructor by
                                                                        // position. The looked-up dialCodeHomeLayout,
                                                                        // dialCodeWorkLayout and telNoHomeLayout must
                                                                        // exist but are not kept.
                                                                        return new ContactDetailsBinding((NestedScrollView) rootView, cellphoneEditText, cellphoneLayout, dialCodeFaxEditText, dialCodeFaxLayout, dialCodeHomeEditText, dialCodeWorkEditText, emailAddressEditText, emailAddressLayout, faxNoEditText, faxNoLayout, telNoEditText, telNoHomeEditText, telNoLayout);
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
                        }
                    }
                }
            }
        }
        // Reached from any failed check. For example, if everything through faxNoEditText exists
        // but faxNoTextInputLayout does not, i is R.id.faxNoTextInputLayout and the message ends
        // with that resource's full package:type/entry name.
        String format = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(format));
    }
}
