/*
 * Response callback whose onResponse leaves the check flag, body and client unused, so requests
 * using it trigger nothing afterwards.
 */
package com.briderix.thekking.common.adapter

import android.content.Context

import com.briderix.thekking.network.ResponseCallback

import okhttp3.ResponseBody

class ClickCountCallback(context: Context): ResponseCallback<ResponseBody>(context, false) {
    override fun onResponse(check: Boolean, data: ResponseBody?, client: String?) {

    }
}
