package com.briderix.thekking

import com.briderix.thekking._frame._main.MainActivity
import com.briderix.thekking.application.Keys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.host.Host

/** Job 2: e-mail login from the login screen. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun emailLoginOpensTheMainScreenAndStoresTheKey() {
        val main = Flows.loginByEmail()

        assertTrue(main is MainActivity)
        assertEquals(Host.server.state().account("fan@example.com").get("akey").asString, Keys.getAKey())
    }
}
