/*
 * Declares the multipart upload call: akey and upload_type parts plus a file part, POSTed to
 * /api/file/upload and parsed as ObjectIDData.
 */
package com.briderix.thekking.network

import com.briderix.thekking.network.model.ObjectIDData

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface APIFileService {
    @Multipart
    @POST("/api/file/upload")
    fun uploadProfile(
        @Part("akey") data: RequestBody?,
        @Part("upload_type") fileType: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Call<ObjectIDData>
}
