/*
 * Copies a successful GetClient reply into the three pages of the profile pager on the UI thread.
 * It finds the pages through the pager's adapter, casts them by position (0 personal, 1 location,
 * 2 contact) and writes into each page's binding, so the pager's page order must match those
 * casts. The spinners here are not choice lists: each gets a one-entry adapter built from the
 * reply's value.
 */
package app.profile

import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import app.progress.ProgressHelper
import com.google.android.material.textfield.TextInputEditText
import retrofit2.Response
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.GetClientResponseDataModel

/**
 * Posted by ProfileResponseCallback once GetClient succeeds: hides progress and fills the personal,
 * location and contact pages from the reply. A page whose view is gone is skipped.
 */
class ProfileDataRunnable(
    private val fragment: ProfileHolderFragment,
    private val response: Response<ResponseWrapperModel<Any, KeyModel, GetClientResponseDataModel>>
) : Runnable {

    override fun run() {
        // Progress is hidden first, so it goes away even when the reply has no data and the method
        // returns early.
        ProgressHelper.hideProgress(fragment)
        val data = response.body()?.processed?.data ?: return
        // A null binding, content, pager or adapter ends the method here. Past this point the
        // pager must hold at least three pages for the indexing below.
        val pages = (fragment.binding?.content?.profileViewPager?.adapter as ProfilePagerAdapter?)?.fragments ?: return

        (pages[0] as ProfilePersonalFragment).binding?.run {
            titleSpinner.show(data.title)
            initialsEditText.setText(data.initials)
            firstNamesEditText.setText(data.firstNames)
            surnameEditText.setText(data.surname)
            idTypeSpinner.show(data.identityType)
            saCitizenIDEditText.setText(data.identityNumber)
            dateOfBirthEditText.setText(data.dateOfBirth)
            // The gender spinner lists male (0) and female (1).
            genderSpinner.setSelection(if (data.gender == "F") 1 else 0)
            raceEditText.setText(data.race)
            maritalStatusEditText.setText(data.maritalStatus)
        }

        (pages[1] as ProfileLocationFragment).binding?.run {
            residentialStatusSpinner.show(data.residentialStatus)
            streetAddressOneEditText.setText(data.streetAddressLine1)
            streetAddressTwoEditText.setText(data.streetAddressLine2)
            streetAddressThreeEditText.setText(data.streetAddressLine3)
            streetAddressFourEditText.setText(data.streetAddressLine4)
            streetCodeEditText.setText(data.streetCode)
            postalAddressOneEditText.setText(data.postalAddressLine1)
            postalAddressTwoEditText.setText(data.postalAddressLine2)
            postalAddressThreeEditText.setText(data.postalAddressLine3)
            postalAddressFourEditText.setText(data.postalAddressLine4)
            postalCodeEditText.setText(data.postalCode)
        }

        (pages[2] as ContactDetailsFragment).binding?.run {
            // The contact fields are copied as the server sent them; nothing is formatted or
            // validated here.
            cellphoneEditText.setText(data.cellNumber)
            emailAddressEditText.setText(data.emailAddress)
            dialCodeHomeEditText.setText(data.homeDialCode)
            (telNoHomeEditText as TextInputEditText).setText(data.homeTelephone)
            dialCodeWorkEditText.setText(data.workDialCode)
            telNoEditText.setText(data.workTelephone)
            dialCodeFaxEditText.setText(data.faxDialCode)
            faxNoEditText.setText(data.faxNumber)
        }
    }

    /** A read-only spinner that shows the one value the client has. */
    private fun AppCompatSpinner.show(value: String?) {
        // The adapter is replaced on every call. A null value gives an empty list and so an empty
        // spinner; otherwise the single entry is the server's text as it came.
        adapter = ArrayAdapter(context, R.layout.spinner_dropdown_custom, listOfNotNull(value))
    }
}
