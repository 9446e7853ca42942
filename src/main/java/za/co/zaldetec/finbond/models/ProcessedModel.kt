package za.co.zaldetec.finbond.models

import com.google.gson.annotations.SerializedName

/**
 * Gson can fill Advisory, Key and Data only when given the full parameterised type, such as a
 * TypeToken.
 */
data class ProcessedModel<T, Y, E>(
    @SerializedName("Function")
    val Function: Function?,

    @SerializedName("Advisory")
    val Advisory: T,

    @SerializedName("Key")
    val Key: Y,

    @SerializedName("Data")
    val Data: E
)
