/*
 * Robolectric tests of the login screen, e-mail sign-up, social sign-in, find password and a
 * hidden debug login. Each test checks toasts, the top screen, the key kept by Keys and the
 * account records in Host.server's state. Google and Kakao sign-in are steered by static fields on
 * GoogleSignIn and UserApiClient. A test sets them before launching, and resetSignIns clears them
 * after every test so that one test's account does not carry into the next. Helpers launch to the
 * login screen, read the latest toast and fill the three sign-up pages in order.
 */
package com.briderix.thekking

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.briderix.thekking._frame._main.MainActivity
import com.briderix.thekking._frame.intro.IntroActivity
import com.briderix.thekking._frame.signup.SignUpActivity
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.application.Keys
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.host.Host

/** E-mail login, Google and Kakao login, sign-up, the hidden debug login; find password. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Runs after each test, pass or fail, because the sign-in fields are static and outlive the
     * test instance.
     */
    @After
    fun resetSignIns() {
        GoogleSignIn.signedInAccount = null
        UserApiClient.signedInAccount = null
        UserApiClient.declinesNewScopes = false
    }

    /**
     * Gives null for an address with no account, which one Kakao test relies on.
     */
    private fun account(email: String) = Host.server.state().account(email)

    /** The text of the latest toast: the program's own toast view, else a plain one. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_text)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    private fun loginScreen(): Activity {
        // The login screen counts as ready once its e-mail field is shown.
        Host.launch()
        Host.waitUntil { Flows.shown(R.id.ed_email) }
        return Host.top()
    }

    /** Taps a view in [dialog] (the loading dialog that a request shows hides it from Host.dialog()). */
    private fun tapIn(dialog: Dialog, id: Int) {
        // The dialog is passed in directly because, while a request runs, Host.dialog() returns
        // the loading dialog instead.
        dialog.findViewById<View>(id).performClick()
        repeat(20) { Host.step() }
    }

    /** Sign-up steps 1 to 3 on the showing SignUpActivity. */
    private fun signUp(email: String?, pw: String?, nick: String, recom: String) {
        // Step 1 needs both policy boxes ticked. A null email or pw skips its fields, as on a
        // Google sign-up where the email is already filled in.
        Flows.tap(R.id.rd_policy_1)
        Flows.tap(R.id.rd_policy_2)
        email?.let { Flows.type(R.id.ed_email, it) }
        pw?.let { Flows.type(R.id.ed_pw1, it); Flows.type(R.id.ed_pw2, it) }
        Flows.tap(R.id.btn_next)
        // Step 2 picks rb_gender2 and rb_age3. The e-mail sign-up test then expects gender 1 and
        // age 2, one below each button's number.
        Flows.tap(R.id.rb_gender2)
        Flows.tap(R.id.rb_age3)
        Flows.tap(R.id.btn_next)
        // Step 3 takes the nickname and the recommender's nickname; an empty recommender is
        // accepted.
        Flows.type(R.id.ed_nick, nick)
        Flows.type(R.id.ed_recom_nick, recom)
        Flows.tap(R.id.btn_next)
    }

    // ---------------------------------------------------------------- e-mail login

    @Test
    fun emailLoginOpensTheMainScreenAndStoresTheKey() {
        val main = Flows.loginByEmail()

        assertTrue(main is MainActivity)
        // The key kept on the device must be the one the server stored for the account.
        assertEquals(account("fan@example.com").get("akey").asString, Keys.getAKey())
    }

    @Test
    fun emailLoginMistakesGiveTheCodesMessagesAndStayOnTheLoginScreen() {
        val intro = loginScreen()
        // With empty fields, the e-mail format check fails first.
        Flows.tap(R.id.btn_login)
        assertEquals(intro.getString(R.string.error_validate_email), toast())

        Flows.type(R.id.ed_email, "fan@example.com")
        Flows.type(R.id.ed_pw, "fan")
        Flows.tap(R.id.btn_login)
        // The message template is filled with AppConfig.SIZE_MIN_PW, and the 3-character password
        // falls short of it.
        assertEquals(intro.getString(R.string.error_short_password).format(AppConfig.SIZE_MIN_PW), toast())

        Flows.type(R.id.ed_pw, "wrong-password")
        Flows.tap(R.id.btn_login)
        assertEquals(intro.getString(R.string.error_wrong_password), toast())
        assertTrue(Host.top() is IntroActivity)
        // A failed login stores no key.
        assertTrue(Keys.getAKey().isNullOrEmpty())
    }

    @Test
    fun aStoredKeyLogsInByItselfAndAStaleOneIsDropped() {
        val main = Flows.loginByEmail()
        val key = Keys.getAKey()

        // A second launch with the stored key goes straight to the main screen without the form,
        // and the key stays the same on the device and on the server.
        Host.launch()
        Host.waitUntil { Host.top() is MainActivity }
        assertEquals(key, Keys.getAKey())
        assertEquals(key, account("fan@example.com").get("akey").asString)

        // An unknown key sends the next launch to the login screen and clears the stored key.
        Keys.setAKey(main, "no-such-key")
        loginScreen()
        assertTrue(Keys.getAKey().isNullOrEmpty())
    }

    // ---------------------------------------------------------------- Google and Kakao login

    @Test
    fun googleLoginOfAKnownAccountOpensTheMainScreen() {
        // The account must be set before the tap, because btn_google reads it when it is tapped.
        GoogleSignIn.signedInAccount = GoogleSignInAccount("google-uid-1", "gfan@example.com", "id-token-1")
        loginScreen()
        Flows.tap(R.id.btn_google)

        Host.waitUntil { Host.top() is MainActivity }
        assertEquals(account("gfan@example.com").get("akey").asString, Keys.getAKey())
    }

    @Test
    fun googleLoginOfANewAccountSignsUpWithoutAPasswordThenLogsIn() {
        GoogleSignIn.signedInAccount = GoogleSignInAccount("google-uid-new", "gnew@example.com", "id-token-2")
        loginScreen()
        Flows.tap(R.id.btn_google)
        // An unknown Google account leads to sign-up with its email filled in.
        Host.waitUntil { Host.top() is SignUpActivity }
        assertEquals("gnew@example.com", (Flows.view(R.id.ed_email) as EditText).text.toString())

        // Email and password are skipped, so the account is created without a password.
        signUp(email = null, pw = null, nick = "GNew", recom = "")

        Host.waitUntil { Host.top() is MainActivity }
        val a = account("gnew@example.com")
        // atype 1 and the Google uid are stored for a Google sign-up.
        assertEquals(1, a.get("atype").asInt)
        assertEquals("google-uid-new", a.get("uid").asString)
        assertEquals(a.get("akey").asString, Keys.getAKey())
    }

    @Test
    fun kakaoLoginOfAKnownAccountOpensTheMainScreen() {
        UserApiClient.signedInAccount = User(1234567890L, Account("kfan@example.com"), null)
        loginScreen()
        Flows.tap(R.id.btn_kakao)

        Host.waitUntil { Host.top() is MainActivity }
        assertEquals(account("kfan@example.com").get("akey").asString, Keys.getAKey())
    }

    @Test
    fun kakaoLoginGoesOnWhenTheEmailConsentIsDeclined() {
        // No email, with consent needed and then declined. The user id matches the known-account
        // test, and this test expects that account's key.
        UserApiClient.signedInAccount = User(1234567890L, Account(null, emailNeedsAgreement = true), null)
        UserApiClient.declinesNewScopes = true
        loginScreen()
        Flows.tap(R.id.btn_kakao)

        Host.waitUntil { Host.top() is MainActivity }
        assertEquals(account("kfan@example.com").get("akey").asString, Keys.getAKey())
    }

    @Test
    fun kakaoLoginOfANewAccountGoesToSignUpWithItsEmail() {
        // The email comes only from the third argument's map.
        UserApiClient.signedInAccount = User(555L, null, mapOf("email" to "knew@example.com"))
        loginScreen()
        Flows.tap(R.id.btn_kakao)

        Host.waitUntil { Host.top() is SignUpActivity }
        assertEquals("knew@example.com", (Flows.view(R.id.ed_email) as EditText).text.toString())
        // Reaching sign-up creates no account yet.
        assertNull(account("knew@example.com"))
    }

    @Test
    fun cancelledSignInsStayOnTheLoginScreenWithTheCodesMessages() {
        val intro = loginScreen()
        Flows.tap(R.id.btn_google)
        // With no account set, the Google cancel toast is the error text followed by the
        // SIGN_IN_CANCELLED code.
        assertEquals(intro.getString(R.string.error_google_login) + GoogleSignIn.SIGN_IN_CANCELLED, toast())

        // Dismisses any dialog left by the Google attempt, so the Kakao tap reaches the screen.
        Host.dialog()?.dismiss()
        Flows.tap(R.id.btn_kakao)
        // A Kakao cancel is checked in the screen's text, not in a toast.
        assertTrue(Host.screen().contains("1 : User cancelled the Kakao login"))
        assertTrue(Host.top() is IntroActivity)
    }

    // ---------------------------------------------------------------- sign-up

    @Test
    fun emailSignUpInThreeStepsThenALaterEmailLoginWithItsPassword() {
        loginScreen()
        Flows.tap(R.id.btn_signup_email)
        Host.waitUntil { Host.top() is SignUpActivity }

        // The email is typed with capitals, and the account is then looked up under its lower-case
        // form.
        signUp(email = "New@Example.com", pw = "secret123", nick = "Newbie", recom = "Fan")

        Host.waitUntil { Host.top() is MainActivity }
        val a = account("new@example.com")
        assertEquals("Newbie", a.get("nick").asString)
        assertEquals("Fan", a.get("recom").asString)
        assertEquals(1, a.get("gender").asInt)
        assertEquals(2, a.get("age").asInt)

        // The key is removed first, so the next launch shows the login form and the new password
        // is really checked.
        Keys.removeAKey()
        Flows.loginByEmail("new@example.com", "secret123")
        assertEquals(account("new@example.com").get("akey").asString, Keys.getAKey())
    }

    @Test
    fun eachSignUpStepStopsAtItsChecks() {
        val intro = loginScreen()
        Flows.tap(R.id.btn_signup_email)
        Host.waitUntil { Host.top() is SignUpActivity }
        val signUp = Host.top()
        // The sign-up pages sit in a ViewPager, so the current item tells which step is showing.
        fun page() = signUp.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager).currentItem

        Flows.tap(R.id.btn_next)
        assertEquals(intro.getString(R.string.error_signup_policy_1), toast())
        Flows.tap(R.id.rd_policy_1)
        Flows.tap(R.id.rd_policy_2)
        Flows.type(R.id.ed_email, "fan@example.com")
        Flows.type(R.id.ed_pw1, "secret123")
        Flows.type(R.id.ed_pw2, "secret124")
        Flows.tap(R.id.btn_next)
        assertEquals(intro.getString(R.string.error_not_match_pw), toast())
        Flows.type(R.id.ed_pw2, "secret123")
        Flows.tap(R.id.btn_next)
        // An email that already has an account keeps the flow on page 0 even when the passwords
        // match.
        assertEquals(intro.getString(R.string.error_user_exists), toast())
        assertEquals(0, page())

        Flows.type(R.id.ed_email, "checks@example.com")
        Flows.tap(R.id.btn_next)
        assertEquals(1, page())
        // Page 2 with nothing picked fails on gender.
        Flows.tap(R.id.btn_next)
        assertEquals(intro.getString(R.string.error_gender), toast())
        Flows.tap(R.id.rb_gender1)
        Flows.tap(R.id.rb_age1)
        Flows.tap(R.id.btn_next)
        assertEquals(2, page())

        Flows.type(R.id.ed_nick, "Fan")
        Flows.tap(R.id.btn_next)
        // A nickname already in use is refused at step 3.
        assertEquals(intro.getString(R.string.error_exist_nick), toast())
        Flows.type(R.id.ed_nick, "Checker")
        Flows.type(R.id.ed_recom_nick, "Nobody")
        Flows.tap(R.id.btn_next)
        assertEquals(intro.getString(R.string.error_invalid_recom), toast())
        assertTrue(Host.top() is SignUpActivity)
        // No account is created until every step's checks pass.
        assertNull(account("checks@example.com"))
    }

    // ---------------------------------------------------------------- find password

    @Test
    fun findPasswordChecksTheEmailAndGoesBackToLoginOnceSent() {
        val intro = loginScreen()
        val pager = intro.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager)
        Flows.tap(R.id.btn_find_pw)
        assertEquals(1, pager.currentItem)
        // The field is searched next to the button because the login page has an e-mail field with
        // the same id.
        val email = (Flows.view(R.id.btn_find_password)!!.parent as View).findViewById<EditText>(R.id.ed_email)

        Flows.tap(R.id.btn_find_password)
        assertEquals(intro.getString(R.string.error_validate_email), toast())
        email.setText("nobody@example.com")
        Flows.tap(R.id.btn_find_password)
        // A well-formed address with no account gets the invalid customer message and stays on
        // page 1.
        assertEquals(intro.getString(R.string.error_invalid_customer), toast())
        assertEquals(1, pager.currentItem)

        email.setText("fan@example.com")
        Flows.tap(R.id.btn_find_password)
        assertEquals(intro.getString(R.string.msg_find_password), toast())
        assertEquals(0, pager.currentItem)
        // After sending, the pager goes back to page 0 and holds only one page.
        assertEquals(1, pager.adapter!!.count)
    }

    // ---------------------------------------------------------------- debug login

    @Test
    fun hiddenDebugLoginFromTwelveLogoTaps() {
        val intro = loginScreen()
        val logo = intro.findViewById<View>(R.id.iv_top_logo)
        // Eleven taps open nothing; the debug dialog needs a twelfth.
        repeat(11) { logo.performClick() }
        repeat(5) { Host.step() }
        assertNull(Host.dialog())
        logo.performClick()
        Host.waitUntil { Host.dialog() != null }
        val dialog = Host.dialog()!!

        // A seq too long for a number is refused in place: no loading, no request.
        dialog.findViewById<EditText>(R.id.ed_seq).setText("99999999999999999999")
        dialog.findViewById<EditText>(R.id.ed_pw).setText("x")
        tapIn(dialog, R.id.btn_check)
        // The same dialog is still shown with btn_check, and no toast appeared, so no loading
        // dialog or request ran.
        assertTrue(Host.dialog() === dialog && dialog.findViewById<View>(R.id.btn_check).isShown)
        assertNull(toast())

        dialog.findViewById<EditText>(R.id.ed_seq).setText("1")
        dialog.findViewById<EditText>(R.id.ed_pw).setText("wrong")
        tapIn(dialog, R.id.btn_check)
        // A wrong password shows a toast and leaves btn_check shown for another try.
        assertEquals(intro.getString(R.string.error_debug_login), toast())
        assertTrue(dialog.findViewById<View>(R.id.btn_check).isShown)

        dialog.findViewById<EditText>(R.id.ed_pw).setText("admin1234")
        tapIn(dialog, R.id.btn_check)
        // A correct check hides btn_check; only then is btn_login tapped.
        assertFalse(dialog.findViewById<View>(R.id.btn_check).isShown)
        tapIn(dialog, R.id.btn_login)

        Host.waitUntil { Host.top() is MainActivity }
        // The debug login signs in as the admin account, whose key is stored.
        assertEquals(account("admin@example.com").get("akey").asString, Keys.getAKey())
    }
}
