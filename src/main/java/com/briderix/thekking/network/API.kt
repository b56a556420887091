/*
 * Builds the Retrofit client for the main JSON API and carries the payload encryption for it. Each
 * with call rebuilds an OkHttpClient whose SettingInterceptor sends every request body encrypted
 * with AES256Cipher.Enc. That client sends only the AKEY and REV headers, and it decrypts a 200
 * response body before the Gson converter parses it into the APIService result types. URL holds
 * file-server addresses that Keys supplies by name.
 */
package com.briderix.thekking.network

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.briderix.thekking.application.Keys
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.util.AES256Cipher
import com.briderix.thekking.util.clog

import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object API {
    // The server address is a setting (system property thekking.apiServer); https://api.example/ by default
    val MAIN_API_SERVER = System.getProperty("thekking.apiServer") ?: "https://api.example/"

    /**
     * Each value is fetched from Keys.getFSURL under its own name, once, when URL is first
     * accessed.
     */
    object URL {
        val FS_VOTE = Keys.getFSURL("FS_VOTE")
        val FS_VOTE_THUMB = Keys.getFSURL("FS_VOTE_THUMB")
        val FS_VOTE_SUB = Keys.getFSURL("FS_VOTE_SUB")
        val FS_PROFILE = Keys.getFSURL("FS_PROFILE")
        val FS_VOTE_BANNER = Keys.getFSURL("FS_VOTE_BANNER")
        val FS_BANNER = Keys.getFSURL("FS_BANNER")
        val FS_EVENT = Keys.getFSURL("FS_EVENT")
        val FS_NOTICE_POPUP = Keys.getFSURL("FS_NOTICE_POPUP")
        val FS_SUPPORT_PRODUCT = Keys.getFSURL("FS_SUPPORT_PRODUCT")
        val FS_SUPPORT_GROUP = Keys.getFSURL("FS_SUPPORT_GROUP")
    }

    private const val CONNECT_TIMEOUT: Long = 30
    private const val WRITE_TIMEOUT: Long = 60
    private const val READ_TIMEOUT: Long = 30

    private var retrofit: Retrofit? = null
    private var mApiService: APIService? = null

    /**
     *
     * 서버 요청 서비스
     *
     * @param context 요청할 화면
     */
    fun with(context: Context): APIService? {
        // initNetwork runs on every call, so each call builds a new client and replaces the stored
        // service, and Keys.getAKey() is read afresh each time.
        initNetwork(context)
        return mApiService
    }

    /**
     *
     * 서버 통신용 초기화
     *
     * @param context 체크할 화면
     */
    private fun initNetwork(context: Context) {
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .create()
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
        val clientBuilder = OkHttpClient().newBuilder()
        // The key is captured when the client is built; a null key is sent as an empty header
        // value.
        clientBuilder.addInterceptor(SettingInterceptor(Keys.getAKey() ?: ""))
        clientBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
        clientBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        val client = clientBuilder.build()
        retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(MAIN_API_SERVER)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        mApiService = if (retrofit != null) retrofit!!.create(APIService::class.java) else null
    }

    // 요청 본문은 암호화해서 보내고, 정상(200) 응답 본문은 복호화한다
    private class SettingInterceptor(val akey: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val headerBuilder = Headers.Builder()
            headerBuilder.add(MODEL.AKEY, akey)
            headerBuilder.add(MODEL.REV, "2")

            val headers = headerBuilder.build()

            val original = chain.request()
            val buf = Buffer()
            // A request with no body writes nothing here, so the empty string is what gets
            // encrypted.
            original.body?.writeTo(buf)
            val strOriginalBody = buf.readUtf8()
            clog("strOriginalBody length ${strOriginalBody.length}")
            var mediaType: MediaType? = null
            // The ciphertext keeps the original content type, so JSON from the Gson converter is
            // still labelled application/json.
            val rb = AES256Cipher.Enc(strOriginalBody)?.toRequestBody(original.body?.contentType())

            // headers(headers) replaces the request's whole header set, so only the key and REV
            // "2" go out; OkHttp adds Content-Type and Content-Length from the new body later.
            val response = chain.proceed(
                original.newBuilder()
                    .headers(headers)
                    .method(original.method, rb)
                    .build()
            )

            val rspBody = response.body
            if (rspBody != null) {
                // The media type is taken before string(), which reads the body to the end and
                // closes it.
                mediaType = rspBody.contentType()
            }

            response.body?.let { body ->
                var strResponse = body.string()
                // Only status 200 is decrypted; a 404 body, for example, passes on as received but
                // is still rebuilt, because the original body was already consumed.
                if (response.code == 200) {
                    strResponse = try {
                        AES256Cipher.Dec(strResponse)
                    } catch (ex: Exception) {
                        ex.printStackTrace()

                        //복호화에 실패하면 빈 응답으로 대체한다.
                        ""
                    }!!
                }

                return response.newBuilder()
                    .body(strResponse.toResponseBody(mediaType))
                    .build()
            }

            return response
        }
    }
}
