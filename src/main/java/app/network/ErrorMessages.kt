/*
 * Maps a server error JSON body to a localized string: its Message value names a string resource,
 * and a generic error string is used when parsing or lookup fails.
 */
package app.network

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.briderix.thekking.R

/**
 * 에러 메시지 JSON을 문자열 리소스로 변환
 */

class ErrorMessages {

    data class ErrorMessageData(
            var Message: String? = ""
    )

    companion object {
        operator fun get(context: Context, str: String?): String {

            // A null body yields an empty string, not the generic error.
            if(str==null)
                return ""
            try {
                val yourData = Gson().fromJson(str, ErrorMessageData::class.java)

                yourData?.apply {
                    val resId = context.resources.getIdentifier(this.Message, "string", "com.briderix.thekking")
                    if (resId > 0)
                        return context.getString(resId)
                }

            } catch (e: JsonSyntaxException) { // json 형식이 아닌 경우
            }

            return context.getString(R.string.error_unkown)
        }

    }
}
