/*
 * Builds a second Retrofit client for file uploads against API.MAIN_API_SERVER and hands out its
 * APIFileService. Requests pass through unchanged, with no added headers and no encryption. A 200
 * response body is decrypted before Gson parses it and becomes an empty string if decryption
 * throws. The first with call builds the client and the service, and later calls return the stored
 * instance.
 */
package com.briderix.thekking.network

import android.content.Context

import com.briderix.thekking.util.AES256Cipher

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIFile {
    private const val OKHTTP_CONNETION_TIMEOUT: Long = 30
    private const val OKHTTP_READ_TIMEOUT: Long = 60
    private const val OKHTTP_WRITE_TIMEOUT: Long = 60

    private var retrofit: Retrofit? = null
    private var mApiService: APIFileService? = null

    /**
     *
     * 파일 전송용 서버 변수
     *
     * @param context 변수 체크할 화면
     */
    fun with(context: Context): APIFileService? {
        // Only the first call builds; after that the stored service is returned, whatever context
        // is passed.
        if (retrofit == null) {
            val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
            // Logging is added first, so it wraps SettingInterceptor and sees the decrypted
            // response; at BASIC it logs request and response lines, not bodies.
            val client = OkHttpClient.Builder().addInterceptor(logging)
                .addInterceptor(SettingInterceptor())
                .connectTimeout(OKHTTP_CONNETION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(OKHTTP_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(OKHTTP_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()

            retrofit = Retrofit.Builder()
                .baseUrl(API.MAIN_API_SERVER)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            mApiService = if (retrofit != null) retrofit!!.create(APIFileService::class.java) else null
        }

        return mApiService
    }

    // 정상(200) 응답 본문을 복호화한다
    private class SettingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            // The request is sent as built by Retrofit; only the response is changed.
            val response = chain.proceed(original)

            var mediaType: MediaType? = null
            val rspBody = response.body
            if (rspBody != null) {
                mediaType = rspBody.contentType()
            }

            response.body?.let { body ->
                var strResponse = body.string()
                if (response.code == 200) {
                    try {
                        strResponse = AES256Cipher.Dec(strResponse)
                    } catch (ex: Exception) {
                        ex.printStackTrace()

                        //복호화에 실패하면 빈 응답으로 대체한다.
                        strResponse = ""
                    }
                }

                return response.newBuilder()
                    .body(strResponse.toResponseBody(mediaType))
                    .build()
            }

            return response
        }
    }

    /**
     * Callback shape for a transfer result: a success flag plus the response text or the exception
     * text.
     */
    interface FileTransferResponse {
        fun onResponse(bSuccess: Boolean, strResponse: String?, strException: String?)
    }
}
