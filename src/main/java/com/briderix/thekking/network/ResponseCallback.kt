/*
 * Adapts Retrofit's Callback into one abstract onResponse(bSuccess, data, errorMsg) for
 * subclasses. Status 200 reports success with a body that may be null. Any other status, or a
 * transport failure, sends raw text to errorCheck. errorCheck stores that text as lastErrorCode.
 * When a Context was given, it also converts the text through ErrorMessage, may show a toast, and
 * then reports failure.
 */
package com.briderix.thekking.network

import android.content.Context
import android.view.Gravity
import android.widget.Toast

import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.util.clog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ResponseCallback<T> : Callback<T> {

    /**
     * Holds the raw text of the most recent failure; a later success does not clear it.
     */
    private var mLastErrorCode: String? = null
    val lastErrorCode: String?
        get() = mLastErrorCode

    private var mContext: Context? = null
    private var mIsShowFailedMsg = false // 강제로 toast 를 날리고 싶지 않으면 여기에 context 를 지정하지 않도록 한다. null 일 때 toast 를 안만들어줌.
    private var mGravity = 0

    constructor() {}
    constructor(context: Context, showMsg: Boolean) {
        mContext = context
        mIsShowFailedMsg = showMsg
        mGravity = Gravity.CENTER
    }

    constructor(context: Context, showMsg: Boolean, nGravity: Int) {
        mContext = context
        mIsShowFailedMsg = showMsg
        mGravity = nGravity
    }

    abstract fun onResponse(bSuccess: Boolean, responseData: T?, errorMsg: String?)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Only exactly 200 counts as success, so 201 or 204 goes down the error path.
        if (response.code() == 200) {
            val body = response.body()
            if (body != null) {
                onResponse(true, response.body(), null)
            } else {
                onResponse(true, null, null)
            }
        } else {
            var error: String? = null
            val errorBody = response.errorBody()
            if (errorBody != null) {
                error = errorBody.string()
            }
            // An empty string does not parse to a Message, so ErrorMessage turns it into the
            // unknown-error text.
            if (error == null) {
                error = ""
            }
            clog("!!!!!!!!!!!!!!!!!!!!!!!!!!!",error)
            errorCheck(error)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable?) {
        clog("!!!!!!!!!!!!!!!!!!!!!!!!!!!","onFailure " + t?.message)
        if (t?.message != null) {
            errorCheck(t.message)
        } else {
            errorCheck("error")
        }
    }

    private fun errorCheck(errorMsg: String?) {
        if (errorMsg != null) {
            mLastErrorCode = errorMsg
        }
        if (mContext == null) {
            // toast 를 날려주고 싶지 않을 때
            onResponse(false, null, "")
        } else {
            var errorOut = ""
            if (errorMsg != null) {
                errorOut = ErrorMessage.get(mContext!!, errorMsg)
            }
            // A toast needs a Context, showMsg set to true and non-empty converted text.
            if (errorOut.isNotEmpty() && mIsShowFailedMsg) CustomToast.show(mContext!!, errorOut, mGravity, Toast.LENGTH_LONG)
            onResponse(false, null, errorOut)
        }
    }
}
