/*
 * Runs the app's real login and version-check calls against the server that Host provides, and
 * checks what reaches the app's callback. Each test builds a call with API.with(context), enqueues
 * a callback that records its outcome in a Result, and then polls with Host.waitUntil until that
 * callback has fired. The expected values are read from the server's own state rather than written
 * into the test, so the tests keep passing if the seeded data changes.
 */
package com.briderix.thekking

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import standin.host.Host
import standin.host.Host.waitUntil
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.AppVersionData
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.LoginData
import com.briderix.thekking.network.model.VersionCheckParameter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's client (API, its interceptor and cipher, ResponseCallback) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    /**
     * Robolectric's application context, shared by API.with, every ResponseCallback and the lookup
     * of the expected error string.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Collects what onResponse reported; done is the only field the tests wait on.
     */
    private class Result<T> {
        var done = false
        var success = false
        var data: T? = null
        var error: String? = null
    }

    /**
     * Each test makes one callback, bound to its own Result, so no result is shared between calls.
     */
    private fun <T> callback(result: Result<T>) = object : ResponseCallback<T>(context, false) {
        override fun onResponse(bSuccess: Boolean, responseData: T?, errorMsg: String?) {
            result.success = bSuccess
            result.data = responseData
            result.error = errorMsg
            // done is set after the other three fields, so once waitUntil sees it, success, data
            // and error are already filled in.
            result.done = true
        }
    }

    @Before
    fun startServer() {
        Host.server
    }

    @Test
    fun loginGetsTheAccountBack() {
        val result = Result<CustomerData>()
        API.with(context)!!.login(LoginData(email = "admin@example.com", pw = "admin1234", atype = 0))
            .enqueue(callback(result))
        // enqueue returns before the answer arrives, so the assertions must wait for the callback.
        waitUntil { result.done }

        assertTrue(result.success)
        assertEquals("Admin", result.data!!.nick)
        // The expected akey is the one stored on the server's account, which ties the client's
        // parsed field to the server's record.
        assertEquals(Host.server.state().account("admin@example.com").get("akey").asString, result.data!!.akey)
    }

    @Test
    fun wrongPasswordGivesTheMessageThatTheErrorBodyNames() {
        val result = Result<CustomerData>()
        API.with(context)!!.login(LoginData(email = "admin@example.com", pw = "wrong", atype = 0))
            .enqueue(callback(result))
        waitUntil { result.done }

        assertFalse(result.success)
        assertNull(result.data)
        // The message is the app's own localized resource string, so a wrong password must reach
        // the callback as that string and not as the server's raw text.
        assertEquals(context.getString(R.string.error_wrong_password), result.error)
    }

    @Test
    fun versionCheckGivesTheServersVersion() {
        val result = Result<AppVersionData>()
        // getVersionCheck returns a nullable call, hence the !!. The expected answer is the
        // server's seeded "version" record, not anything in these parameters.
        API.with(context)!!.getVersionCheck(VersionCheckParameter(ver_code = 114, ver_name = "2.08.06", store = 0))!!
            .enqueue(callback(result))
        waitUntil { result.done }

        assertTrue(result.success)
        val seed = Host.server.state().db.getAsJsonObject("version")
        assertEquals(seed.get("ver_code").asInt, result.data!!.ver_code)
        assertEquals(seed.get("ver_name").asString, result.data!!.ver_name)
    }
}
