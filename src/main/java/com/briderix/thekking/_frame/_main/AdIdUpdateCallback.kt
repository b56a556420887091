package com.briderix.thekking._frame._main

import app.network.ApiCallback
import base.BaseActivity
import okhttp3.ResponseBody

/**
 * The server response is ignored; the ad ID upload needs no follow-up.
 */
class AdIdUpdateCallback(context: BaseActivity) : ApiCallback<ResponseBody>(context, false) {
    override fun onResponse(isSuccess: Boolean, data: ResponseBody?, message: String?) {}
}
