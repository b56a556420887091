package com.briderix.thekking.common.adapter

import android.content.Context

import app.network.ApiCallback

import okhttp3.ResponseBody

/**
 * The response is ignored.
 */
class ClickCountCallback(context: Context): ApiCallback<ResponseBody>(context, false) {
    override fun onResponse(check: Boolean, data: ResponseBody?, client: String?) {

    }
}
