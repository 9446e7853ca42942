/*
 * Gson maps a response envelope into this: a typed processed payload, an error, and session and
 * call identifiers, each nullable.
 */
package za.co.zaldetec.finbond.models

import com.google.gson.annotations.SerializedName

data class ResponseWrapperModel<T, Y, E>(
    @SerializedName("Processed")
    val processed: ProcessedModel<T, Y, E>?,
    @SerializedName("Error")
    val error: ErrorModel?,
    @SerializedName("SessionID")
    val sessionID: String?,
    @SerializedName("CallID")
    val callID: String?,
)
