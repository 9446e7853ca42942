/*
 * Handles clicks on the profile screen, with the behaviour picked by type. 0 opens
 * ChangeMobilePinActivity, 1 validates the contact-details page and sends a change-client request,
 * and any other value opens LanguageListDialog. For type 1 the page is taken as fragments[2] of
 * the ProfilePagerAdapter and its view is bound again. Progress is shown first and is hidden
 * either here when validation fails or by ChangeClientCallback once the request ends.
 */
package app.profile

import android.content.Intent
import android.util.Patterns
import android.view.View
import androidx.viewpager.widget.ViewPager
import api.ClientApi
import app.binding.ContactDetailsBinding
import app.coroutines.AppUtils
import app.progress.ProgressHelper
import java.util.Locale
import java.util.regex.Pattern
import retrofit2.Call
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_profile.ChangeMobilePinActivity
import za.co.zaldetec.finbond.models.SessionModel
import za.co.zaldetec.finbond.models.request_and_responses.ChangeClientRequestModel

class ProfileClickListener(
        private val owner: ProfileHolderFragment,
        private val type: Int
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                owner.startActivity(Intent(owner.activity, ChangeMobilePinActivity::class.java))
            }
            1 -> {
                ProgressHelper.showProgress(owner)

                val binding = owner.binding!!
                val viewPager: ViewPager = binding.content.profileViewPager
                val pageAdapter = viewPager.adapter as ProfilePagerAdapter
                // Index 2 must be the contact-details page. requireView throws
                // IllegalStateException if that page's view has not been created or has been
                // destroyed.
                val fragment = pageAdapter.fragments[2]

                val detailsBinding = ContactDetailsBinding.bind(fragment.requireView())
                detailsBinding.run {
                    // Errors from an earlier attempt are cleared first, so a field fixed since
                    // then loses its message.
                    cellphoneLayout.error = null
                    faxNoLayout.error = null
                    dialCodeFaxLayout.error = null
                    emailAddressLayout.error = null

                    // Checks never return early, so every failing field gets its message on the
                    // same click.
                    var isValid = true

                    val cellphoneText = cellphoneEditText.text.toString()
                    // Only emptiness is tested, so a value made of spaces passes.
                    if (cellphoneText.length == 0) {
                        cellphoneLayout.error =
                            owner.resources?.getString(R.string.required_field)
                        isValid = false
                    }

                    val faxNoText = faxNoEditText.text.toString()
                    if (faxNoText.length == 0) {
                        faxNoLayout.error =
                            owner.resources?.getString(R.string.required_field)
                        isValid = false
                    }

                    val dialCodeFaxText = dialCodeFaxEditText.text.toString()
                    if (dialCodeFaxText.length == 0) {
                        dialCodeFaxLayout.error =
                            owner.resources?.getString(R.string.required_field)
                        isValid = false
                    }

                    if (emailAddressEditText.text.toString().length == 0) {
                        emailAddressLayout.error =
                            owner.resources?.getString(R.string.required_field)
                        isValid = false
                    }
                    val emailAddress = emailAddressEditText.text.toString()
                    // matches() needs the whole text to fit the pattern. An empty address fails
                    // both this check and the one above, and a malformed one gets the same
                    // required_field message.
                    val pattern = Pattern.compile(Patterns.EMAIL_ADDRESS.pattern())
                    val matcher = pattern.matcher(
                        emailAddress
                    )
                    if (!matcher.matches()) {
                        emailAddressLayout.error =
                            owner.resources?.getString(R.string.required_field)
                        isValid = false
                    }

                    if (isValid) {
                        val contactAdapter =
                            owner.binding!!.content.profileViewPager
                                .adapter as ProfilePagerAdapter
                        val contactFragment = contactAdapter.fragments[2]

                        val contactBinding =
                            ContactDetailsBinding.bind(contactFragment.requireView())
                        contactBinding.run {
                            // Session fields come from preferencesHelper, so every field is null
                            // when the helper is null.
                            val sessionModel = SessionModel(
                                owner.preferencesHelper?.sessionID,
                                owner.preferencesHelper?.deviceIdentifier,
                                owner.preferencesHelper?.userIDNumber,
                                owner.preferencesHelper?.userClientNumber,
                                owner.preferencesHelper?.userCellNumber
                            )
                            val changeClientRequestModel = ChangeClientRequestModel(
                                cellphoneEditText.text.toString(),
                                dialCodeFaxEditText.text.toString(),
                                faxNoEditText.text.toString(),
                                emailAddressEditText.text.toString().lowercase(Locale.ROOT),
                                sessionModel
                            )
                            val call =
                                AppUtils.retrofitProvider.getRetrofit().create(ClientApi::class.java)
                                    .changeClient(changeClientRequestModel)

                            // enqueue returns at once. ChangeClientCallback handles the reply and
                            // gets the sent cell number so it can store it on success.
                            call.enqueue(ChangeClientCallback(owner, changeClientRequestModel.cellNumber))
                        }
                    } else {
                        // No request is sent, so progress must be hidden here.
                        ProgressHelper.hideProgress(owner)
                    }
                }
            }
            else -> {
                // A new dialog is made on each click. Its tag is still null before show, so it is
                // shown without a tag.
                val languageListDialog = LanguageListDialog()
                languageListDialog.show(
                    owner.childFragmentManager,
                    languageListDialog.tag
                )
            }
        }
    }
}
