/*
 * Launches the app and checks that its start follows the version record in the server's JSON
 * state. With the record as stored, the intro activity opens, the email and password fields show,
 * and AppConfig.Version.get gives the server's ver_code. With ver_code and min_code raised to 999,
 * a dialog with the new-version message and the store button appears instead of the login fields.
 */
package com.briderix.thekking

import android.view.View
import com.briderix.thekking._frame.intro.IntroActivity
import com.briderix.thekking.application.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.host.Host

/** The start, from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun shown(id: Int) = Flows.shown(id)

    @Test
    fun versionCheckThenLoginScreenWhenNoKeyIsStored() {
        val intro = Host.launch()
        assertTrue(intro is IntroActivity)

        Host.waitUntil { shown(R.id.ed_email) }

        assertTrue(shown(R.id.ed_pw))
        assertEquals(Host.server.state().db.getAsJsonObject("version").get("ver_code").asInt, AppConfig.Version.get(intro))
    }

    @Test
    fun forcedUpdateDialogWhenTheServerRequiresANewerVersion() {
        val version = Host.server.state().db.getAsJsonObject("version")
        // deepCopy keeps the old values apart from the live object changed below, and finally
        // writes each of them back into that object.
        val saved = version.deepCopy()
        version.addProperty("ver_code", 999)
        version.addProperty("min_code", 999)
        try {
            val intro = Host.launch()
            Host.waitUntil { Host.dialog() != null }

            assertTrue(Host.screen().contains(intro.getString(R.string.msg_new_version)))
            assertTrue(Host.screen().contains(intro.getString(R.string.move_store)))
            assertTrue(!shown(R.id.ed_email))
        } finally {
            saved.keySet().forEach { version.add(it, saved.get(it)) }
        }
    }
}
