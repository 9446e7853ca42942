package za.co.zaldetec.finbond.models.request_and_responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The client's details from v1/Client/GetClient, as the three profile pages show them: personal (title to marital
 * status), location (residential status, street and postal address lines 1-4 with their codes) and contact details
 * (cell, e-mail, home/work/fax dial codes and numbers). Every field is a nullable String, so a key missing from the
 * JSON stays null. The keys are the ones the bank stand-in (stubs/) sends; ChangeClientRequestModel uses the same
 * four contact keys.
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
) : Parcelable {
    // Reads the 29 strings in the exact order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(initials)
        parcel.writeString(firstNames)
        parcel.writeString(surname)
        parcel.writeString(identityType)
        parcel.writeString(identityNumber)
        parcel.writeString(dateOfBirth)
        parcel.writeString(gender)
        parcel.writeString(race)
        parcel.writeString(maritalStatus)
        parcel.writeString(residentialStatus)
        parcel.writeString(streetAddressLine1)
        parcel.writeString(streetAddressLine2)
        parcel.writeString(streetAddressLine3)
        parcel.writeString(streetAddressLine4)
        parcel.writeString(streetCode)
        parcel.writeString(postalAddressLine1)
        parcel.writeString(postalAddressLine2)
        parcel.writeString(postalAddressLine3)
        parcel.writeString(postalAddressLine4)
        parcel.writeString(postalCode)
        parcel.writeString(cellNumber)
        parcel.writeString(emailAddress)
        parcel.writeString(homeDialCode)
        parcel.writeString(homeTelephone)
        parcel.writeString(workDialCode)
        parcel.writeString(workTelephone)
        parcel.writeString(faxDialCode)
        parcel.writeString(faxNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetClientResponseDataModel> {
        override fun createFromParcel(parcel: Parcel): GetClientResponseDataModel {
            return GetClientResponseDataModel(parcel)
        }

        override fun newArray(size: Int): Array<GetClientResponseDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
