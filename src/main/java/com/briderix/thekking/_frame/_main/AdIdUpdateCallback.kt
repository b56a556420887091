/*
 * Receives the reply to a request whose raw ResponseBody is not needed, and ignores it.
 */
package com.briderix.thekking._frame._main

import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.common.activity._BaseActivity
import okhttp3.ResponseBody

class AdIdUpdateCallback(context: _BaseActivity) : ResponseCallback<ResponseBody>(context, false) {
    /**
     * Failure is dropped as silently as success, and the body is never read.
     */
    override fun onResponse(isSuccess: Boolean, data: ResponseBody?, message: String?) {}
}
