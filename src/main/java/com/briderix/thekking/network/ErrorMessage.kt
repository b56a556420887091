/*
 * Turns a server error payload into a localized message by reading the JSON Message field and
 * looking it up as a string resource name in the app package. Unparseable input or an unknown name
 * gives the generic unknown-error string, and null input gives an empty string.
 */
package com.briderix.thekking.network

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.briderix.thekking.R

class ErrorMessage {
    data class ErrorMessageData (
            var Message: String? = ""
    )

    companion object {
        fun get(context: Context, errorMsg:String?): String {
            if (errorMsg != null) {
                try {
                    val tMsg = Gson().fromJson(errorMsg, ErrorMessageData::class.java)
                    if (tMsg != null) {
                        val nRes = context.resources.getIdentifier(tMsg.Message, "string", "com.briderix.thekking")
                        if (nRes>0) {
                            return context.getString(nRes)
                        }
                    }
                } catch (e:JsonSyntaxException) {
                }
                // Reached when parsing fails, when an empty body parses to null, or when
                // getIdentifier finds no resource and returns 0.
                return context.getString(R.string.error_unkown)
            } else {
                return ""
            }
        }
    }
}
