/*
 * Builds a login request and sends it asynchronously: it reuses the given LoginData or creates
 * one, overwrites its language and device id, then enqueues it with a LoginCallback that reports
 * to the listener.
 */
package com.briderix.thekking._frame.intro.warpper

import android.content.Context
import android.provider.Settings
import app.network.MainApiClient
import com.briderix.thekking.application.CustomerHolder
import com.briderix.thekking.common.custom.LoadingDialog
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.LoginData

object LoginHelper {
    fun request(
        context: Context,
        preRequestBody: LoginData?,
        listener: (Boolean, String?, CustomerData?) -> Unit
    ) {
        val language = CustomerHolder.getLanguage(context)
        var requestBody = preRequestBody ?: LoginData(lang = language)
        // Reassigned even when preRequestBody is given, so any caller-set lang is replaced.
        requestBody.lang = language
        requestBody.did = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val apiClient = MainApiClient.with(context)
        // With no client, nothing is enqueued and the listener is told the login failed.
        val call = apiClient?.login(requestBody)
        if (call == null) {
            listener(false, null, null)
            return
        }
        LoadingDialog.show(context)
        // Only atype 0 passes true here; for example, atype 1 gives false.
        val isLoadingVisible = requestBody.atype == 0
        call?.enqueue(LoginCallback(
            context = context,
            listener = listener,
            isLoadingVisible = isLoadingVisible)
        )
    }
}
