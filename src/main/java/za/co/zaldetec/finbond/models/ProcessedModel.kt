/*
 * A generic Gson envelope pairing a Function with Advisory, Key and Data parts whose types T, Y
 * and E the caller chooses.
 */
package za.co.zaldetec.finbond.models

import com.google.gson.annotations.SerializedName

data class ProcessedModel<T, Y, E>(
    @SerializedName("Function")
    val function: Function?,

    @SerializedName("Advisory")
    val advisory: T,

    @SerializedName("Key")
    val key: Y,

    @SerializedName("Data")
    val data: E
)
