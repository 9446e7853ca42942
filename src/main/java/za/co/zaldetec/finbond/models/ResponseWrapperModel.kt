package za.co.zaldetec.finbond.models

import com.google.gson.annotations.SerializedName

/**
 * Gson envelope. Processed and Error are both nullable, so callers check each.
 */
data class ResponseWrapperModel<T, Y, E>(
    @SerializedName("Processed")
    val Processed: ProcessedModel<T, Y, E>?,
    @SerializedName("Error")
    val Error: ErrorModel?,
    @SerializedName("SessionID")
    val SessionID: String?,
    @SerializedName("CallID")
    val CallID: String?,
)
