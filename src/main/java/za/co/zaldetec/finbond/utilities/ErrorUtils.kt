/*
 * parseError first casts the successful body to the wrapper type. Failing that, it reads the raw
 * error text as that same wrapper type and returns its error field.
 */
package za.co.zaldetec.finbond.utilities

import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Response
import za.co.zaldetec.finbond.models.ErrorModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel

/**
 * Finds the server's Error in a reply: in the envelope of a 2xx body, or in the envelope that a
 * non-2xx reply carries as its error body. Null when there is none or it can't be read.
 */
class ErrorUtils {
    companion object {
        @JvmStatic
        fun parseError(response: Response<*>?): ErrorModel? {
            if (response == null) return null
            (response.body() as? ResponseWrapperModel<*, *, *>)?.error?.let { return it }
            // string() reads and consumes the error body, so it can only be read once here.
            val text = response.errorBody()?.string() ?: return null
            return try {
                // Only JsonParseException and its subclasses become null. An empty error text also
                // gives null from Gson.
                Gson().fromJson(text, ResponseWrapperModel::class.java)?.error
            } catch (e: JsonParseException) {
                null
            }
        }
    }
}
