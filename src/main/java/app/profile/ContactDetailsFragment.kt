/*
 * Fragment for the contact-details profile page. It inflates the layout, keeps its binding only
 * between onCreateView and onDestroyView, and makes the work and home number fields read-only.
 * ProfileClickListener reaches this page through the pager and binds ContactDetailsBinding again
 * to its root view to validate and send the editable fields.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ContactDetailsBinding
import com.google.android.material.textfield.TextInputEditText
import za.co.zaldetec.finbond.R

class ContactDetailsFragment : Fragment(), ProfileTab {

    /** This fragment's view binding instance. */
    var binding: ContactDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = ContactDetailsBinding.bind(inflater.inflate(
                    R.layout.fragment_profile_contact_details,
                    container,
                    false
                )
            )
        // The scroll view becomes the fragment's root, so requireView() in ProfileClickListener
        // returns it.
        return binding!!.scrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // These four disabled fields are never validated or sent, because ProfileClickListener
            // reads only cellphone, fax, fax dial code and email.
            dialCodeWorkEditText.isEnabled = false
            telNoEditText.isEnabled = false
            dialCodeHomeEditText.isEnabled = false
            (telNoHomeEditText as TextInputEditText).isEnabled = false
        }
    }

}
