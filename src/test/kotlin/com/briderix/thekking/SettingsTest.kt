/*
 * Tests the settings screen and push handling through the UI, checking the server's account, the
 * FirebaseMessaging topics and the app's stored preferences. openSettings logs in and then takes
 * the same path a user takes: the profile picture, the profile, then the settings menu.
 * reopenSettings repeats only that path for tests that are already logged in. Several tests swap
 * the account's akey to force the server to refuse a request, and always restore it in a finally
 * block. The last two tests call FCMListenerService directly through Robolectric, and check the
 * notifications it posts and the tokens it sends.
 */
package com.briderix.thekking

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Switch
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.briderix.thekking._frame._main.MainActivity
import com.briderix.thekking._frame.intro.IntroActivity
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking._frame.profile.ProfileActivity
import com.briderix.thekking._frame.settings.SettingActivity
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.application.Keys
import com.briderix.thekking.defined.LocalKey
import com.briderix.thekking.fcm.FCMListenerService
import com.briderix.thekking.util.SPUtil
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.host.Host
import java.net.URL

/** Settings (push switch, language, logout, contact mail, web pages) and push. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Read on every access, for string lookups and shadow checks on the application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * The fan's live account on the server; changes made here are what the app reads next.
     */
    private fun account() = Host.server.state().account("fan@example.com")

    /** The user's way in: login, the profile picture on the main screen, then the settings menu. */
    private fun openSettings(): Activity {
        Flows.loginByEmail()
        return reopenSettings()
    }

    private fun reopenSettings(): Activity {
        Flows.tap(R.id.iv_profile)
        Host.waitUntil { Host.top() is ProfileActivity }
        Flows.tap(R.id.btn_menu_settings)
        Host.waitUntil { Host.top() is SettingActivity }
        return Host.top()
    }

    /** The text of the latest toast's own view. */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_text)?.text?.toString()

    private fun switch() = Flows.view(R.id.switch_notification) as Switch

    @Test
    fun pushSwitchIsKeptByTheServerAndShownAgain() {
        // Push is switched on before login, so the switch should start checked.
        account().addProperty("push", true)
        openSettings()
        assertTrue(switch().isChecked)

        Flows.tap(R.id.switch_notification)

        assertFalse(switch().isChecked)
        assertFalse(account().get("push").asBoolean)
        // Switching off also drops the "en" topic subscription.
        assertFalse(FirebaseMessaging.topics.contains("en"))

        // A new login, the local data gone: the switch shows what the server kept.
        Flows.tap(R.id.btn_logout)
        openSettings()
        assertFalse(switch().isChecked)
        Flows.tap(R.id.switch_notification)
        assertTrue(account().get("push").asBoolean)
        assertTrue(FirebaseMessaging.topics.contains("en"))
    }

    @Test
    fun aRefusedPushChangeTurnsTheSwitchBack() {
        account().addProperty("push", true)
        openSettings()
        val key = account().get("akey").asString
        // With a different akey the server refuses the change. The finally block restores the real
        // key even if the tap throws.
        account().addProperty("akey", "replaced-elsewhere")
        try {
            Flows.tap(R.id.switch_notification)
        } finally {
            account().addProperty("akey", key)
        }

        // The switch is turned back on and the server still has push on: the refused change took
        // no effect anywhere.
        assertTrue(switch().isChecked)
        assertTrue(account().get("push").asBoolean)
        assertEquals(app.getString(R.string.error_invalid_akey), toastText())
    }

    @Test
    fun languageChangeRestartsAtTheIntroInThatLanguage() {
        val main = Flows.loginByEmail()
        reopenSettings()
        assertEquals(app.getString(R.string.lang_en), (Flows.view(R.id.tv_language) as TextView).text)

        Flows.tap(R.id.btn_language)
        val found = ArrayList<View>()
        Flows.view(R.id.layout_list)!!.findViewsWithText(found, app.getString(R.string.lang_ko), View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        // Choosing Korean starts IntroActivity, not just a redraw of the current screen.
        assertEquals(IntroActivity::class.java.name, shadowOf(app).peekNextStartedActivity().component!!.className)

        // The app comes back on a new MainActivity, not the one from before the change.
        Host.waitUntil { Host.top() is MainActivity && Host.top() !== main }
        assertEquals("더 K 킹", Host.top().getString(R.string.app_name))
        // The layouts' own words follow too: the main tabs, a dialog's buttons, the settings labels.
        val tabs = Host.top().window.decorView
        assertTrue(listOf("랭킹", "포인트", "몰", "플레이").all { ArrayList<View>().apply { tabs.findViewsWithText(this, it, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() })
        // Startup dialogs are cancelled first, or the tab taps would land on them.
        while (Host.dialog() != null) Flows.tap(R.id.btn_cancel)
        Flows.tap(R.id.btn_point)
        Flows.tap(R.id.layout_blue)
        Host.waitUntil { Host.top() is PointActivity }
        repeat(20) { Host.step() }
        Flows.tap(R.id.tv_tab2)
        assertEquals("교환", (Flows.view(R.id.btn_menu_policy) as TextView).text.toString())
        Flows.tap(R.id.btn_menu_policy)
        assertEquals(listOf("취소", "확인"), listOf(R.id.btn_cancel, R.id.btn_ok).map { (Host.dialog()!!.findViewById<TextView>(it)).text.toString() })
        Flows.tap(R.id.btn_cancel)
        // Closes PointActivity so the test can return to the main screen and open settings again.
        Host.top().finish()
        Host.waitUntil { Host.top() is MainActivity }
        reopenSettings()
        assertTrue(listOf("설정", "로그아웃", "문의하기", "개인정보 처리방침").all { Host.screen().contains(it) })
        assertEquals(app.getString(R.string.lang_ko), (Flows.view(R.id.tv_language) as TextView).text)
        // The chosen language is stored in the local preferences as "ko".
        assertEquals("ko", SPUtil.getString(LocalKey.LAUNGUAGE))
        // A screen the settings open shows no placeholder: the web page's title bar names the app.
        Flows.tap(R.id.btn_policy)
        Host.waitUntil { Host.top() is WebActivity }
        assertEquals("더 K 킹", (Flows.view(R.id.tv_title) as TextView).text.toString())
    }

    @Test
    fun logoutRemovesTheKeysAndShowsTheLoginScreen() {
        openSettings()

        Flows.tap(R.id.btn_logout)
        Host.waitUntil { Flows.shown(R.id.ed_email) }

        assertTrue(Host.top() is IntroActivity)
        // After logout there is no access key; null and empty both count as gone.
        assertEquals("", Keys.getAKey() ?: "")
        assertFalse(FirebaseMessaging.topics.contains("en"))
    }

    @Test
    fun contactMailIsAddressedToSupportWithTheDeviceInfo() {
        openSettings()

        Flows.view(R.id.btn_inquiry)!!.performClick()
        // Takes the intent that the click started and removes it from the shadow's queue.
        val mail = shadowOf(app).nextStartedActivity

        val to = MailTo.parse(mail.dataString!!)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(app.getString(R.string.support_email), to.to)
        // The subject combines the inquiry label with the app's English name.
        assertEquals("[ General inquiry ] The K King", to.subject)
        assertTrue(to.body.contains("App version: 2.08.09 (117)"))
    }

    @Test
    fun policyTermsAndLicencePagesOpenTheirServerPages() {
        openSettings()
        // Each settings button must load its page under the server's base URL.
        val pages = mapOf(R.id.btn_policy to "privacy_policy.html", R.id.btn_tos to "terms_of_service.html", R.id.btn_osl to "legal_notice.html")
        for ((button, page) in pages) {
            Flows.tap(button)
            Host.waitUntil { Host.top() is WebActivity }
            val web = (Flows.view(R.id.container) as ViewGroup).getChildAt(0) as WebView
            assertEquals(Host.server.url() + page, shadowOf(web).lastLoadedUrl)
            // The URL is fetched for real, to show that the server serves an HTML page there.
            assertTrue(URL(Host.server.url() + page).readText().contains("<html>"))
            Flows.tap(R.id.btn_close)
            Host.waitUntil { Host.top() is SettingActivity }
        }
    }

    @Test
    fun aGivenAddressGetsItsSchemeAndAnEmptyOneIsRefused() {
        val settings = openSettings() as SettingActivity
        val address = Host.server.url().removePrefix("http://") + "privacy_policy.html"

        WebActivity.open(settings, address)
        Host.waitUntil { Host.top() is WebActivity }
        val web = (Flows.view(R.id.container) as ViewGroup).getChildAt(0) as WebView
        assertEquals("http://" + address, shadowOf(web).lastLoadedUrl)
        Flows.tap(R.id.btn_close)
        Host.waitUntil { Host.top() is SettingActivity }

        // An empty address opens nothing: the settings screen stays on top and shows the default
        // load error.
        WebActivity.open(settings, "")
        repeat(5) { Host.step() }
        assertTrue(Host.top() is SettingActivity)
        assertEquals(app.getString(R.string.error_load_default), toastText())
    }

    @Test
    fun aPushMessageShowsTheNotificationThatOpensTheIntro() {
        val main = Flows.loginByEmail()
        // The app is closed, so the push comes while it is in the background.
        main.finish()
        Host.settle()
        val service = Robolectric.setupService(FCMListenerService::class.java)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A message with data (seq 1) but no notification part posts no notification.
        service.onMessageReceived(RemoteMessage(mapOf("seq" to "1"), null))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        // The image URL points to a banner file that the server serves; it becomes the large icon.
        val image = Uri.parse(Host.server.url() + "fs/FS_BANNER/banner_main.png")
        service.onMessageReceived(RemoteMessage(mapOf(), RemoteMessage.Notification("Vote", "A new vote is open", image)))

        // single() fails unless exactly one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("thekking_default", shown.channelId)
        assertNotNull(manager.getNotificationChannel("thekking_default"))
        assertEquals("Vote", shadowOf(shown).contentTitle)
        assertEquals("A new vote is open", shadowOf(shown).contentText)
        assertNotNull(shown.getLargeIcon())
        // Tapping the notification starts IntroActivity, which leads on to a new MainActivity.
        shown.contentIntent.send()
        assertEquals(IntroActivity::class.java.name, shadowOf(app).peekNextStartedActivity().component!!.className)
        Host.step()
        Host.waitUntil { Host.top() is MainActivity && Host.top() !== main }
    }

    @Test
    fun aNewTokenIsSentToTheServer() {
        Flows.loginByEmail()
        val service = Robolectric.setupService(FCMListenerService::class.java)

        service.onNewToken("token-2")
        // The token is stored locally only after the server has accepted it, so the test waits for
        // the stored value.
        Host.waitUntil { SPUtil.getString(LocalKey.PUSH_TOKEN) == "token-2" }

        assertEquals("token-2", account().get("token").asString)

        // A refused token is not kept, so it is sent again later.
        val key = account().get("akey").asString
        account().addProperty("akey", "replaced-elsewhere")
        try {
            service.onNewToken("token-3")
            // When the server refuses a token, the stored token is cleared to empty, so a later
            // start sends it again.
            Host.waitUntil { SPUtil.getString(LocalKey.PUSH_TOKEN).isEmpty() }
        } finally {
            account().addProperty("akey", key)
        }
        // The server keeps the last token it accepted.
        assertEquals("token-2", account().get("token").asString)
    }
}
