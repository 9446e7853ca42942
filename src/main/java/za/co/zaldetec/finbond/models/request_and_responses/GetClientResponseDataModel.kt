package za.co.zaldetec.finbond.models.request_and_responses

import com.google.gson.annotations.SerializedName

/**
 * The client's details from v1/Client/GetClient, as the three profile pages show them: personal (title to marital
 * status), location (residential status, street and postal address lines 1-4 with their codes) and contact details
 * (cell, e-mail, home/work/fax dial codes and numbers). Every field is a nullable String, so a key missing from the
 * JSON stays null. ChangeClientRequestModel uses the same four contact keys.
 */
data class GetClientResponseDataModel(
    @SerializedName("Title")
    var title: String?,
    @SerializedName("Initials")
    var initials: String?,
    @SerializedName("FirstNames")
    var firstNames: String?,
    @SerializedName("Surname")
    var surname: String?,
    @SerializedName("IdentityType")
    var identityType: String?,
    @SerializedName("IdentityNumber")
    var identityNumber: String?,
    @SerializedName("DateOfBirth")
    var dateOfBirth: String?,
    @SerializedName("Gender")
    var gender: String?,
    @SerializedName("Race")
    var race: String?,
    @SerializedName("MaritalStatus")
    var maritalStatus: String?,
    @SerializedName("ResidentialStatus")
    var residentialStatus: String?,
    @SerializedName("StreetAddressLine1")
    var streetAddressLine1: String?,
    @SerializedName("StreetAddressLine2")
    var streetAddressLine2: String?,
    @SerializedName("StreetAddressLine3")
    var streetAddressLine3: String?,
    @SerializedName("StreetAddressLine4")
    var streetAddressLine4: String?,
    @SerializedName("StreetCode")
    var streetCode: String?,
    @SerializedName("PostalAddressLine1")
    var postalAddressLine1: String?,
    @SerializedName("PostalAddressLine2")
    var postalAddressLine2: String?,
    @SerializedName("PostalAddressLine3")
    var postalAddressLine3: String?,
    @SerializedName("PostalAddressLine4")
    var postalAddressLine4: String?,
    @SerializedName("PostalCode")
    var postalCode: String?,
    @SerializedName("CellNumber")
    var cellNumber: String?,
    @SerializedName("EmailAddress")
    var emailAddress: String?,
    @SerializedName("HomeDialCode")
    var homeDialCode: String?,
    @SerializedName("HomeTelephone")
    var homeTelephone: String?,
    @SerializedName("WorkDialCode")
    var workDialCode: String?,
    @SerializedName("WorkTelephone")
    var workTelephone: String?,
    @SerializedName("FaxDialCode")
    var faxDialCode: String?,
    @SerializedName("FaxNumber")
    var faxNumber: String?
)
